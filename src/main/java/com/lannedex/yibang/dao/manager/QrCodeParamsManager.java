/*
 * Exposes the greenDAO DAO for QrCodeParamsDo entities, taken from the daoSession that BaseDao
 * provides, and adds no queries of its own.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.QrCodeParamsDoDao;
import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;

public class QrCodeParamsManager extends BaseDao<QrCodeParamsDo> {

    public QrCodeParamsManager(Context context) {
        super(context);
    }

    public QrCodeParamsManager(Context context, boolean forceDebug) {
        super(context, forceDebug);
    }


    /**
     * Fetched from daoSession on every call rather than kept in a field.
     */
    public QrCodeParamsDoDao getQrCodeParamsDoDao() {
        return daoSession.getQrCodeParamsDoDao();
    }
}

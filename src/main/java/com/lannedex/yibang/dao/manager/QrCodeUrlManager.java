/*
 * Exposes the greenDAO DAO for QrCodeUrlDo entities, taken from the daoSession that BaseDao
 * provides, and adds no queries of its own.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.QrCodeUrlDoDao;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;

public class QrCodeUrlManager extends BaseDao<QrCodeUrlDo> {

    public QrCodeUrlManager(Context context) {
        super(context);
    }

    public QrCodeUrlManager(Context context, boolean forceDebug) {
        super(context, forceDebug);
    }

    
    /**
     * Fetched from daoSession on every call rather than kept in a field.
     */
    public QrCodeUrlDoDao getQrCodeUrlDoDao() {
        return daoSession.getQrCodeUrlDoDao();
    }
}

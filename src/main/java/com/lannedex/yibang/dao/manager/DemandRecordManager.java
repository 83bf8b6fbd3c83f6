/*
 * Reads demand records through greenDAO, either the most recently updated ones or a single record
 * by id. When a query fails the method returns null.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.DemandRecordDoDao;
import com.lannedex.yibang.domain.vendor.DemandRecordDo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

public class DemandRecordManager extends BaseDao<DemandRecordDo> {

    public DemandRecordManager(Context context) {
        super(context);
    }

    public DemandRecordManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    /**
     * 获取最近更新的需求记录
     *
     * @param recordNumber 获取记录的数量
     * @param type         未使用
     */
    public List<DemandRecordDo> getRecentDemandRecords(Integer recordNumber, int type) {
        List<DemandRecordDo> drdList = null;
        try {
            // UpdateTime descending puts the newest first and limit caps the count. A null
            // recordNumber fails on unboxing, which the catch turns into a null result.
            drdList = daoSession.getDemandRecordDoDao().queryBuilder()
                            .orderDesc(DemandRecordDoDao.Properties.UpdateTime)
                            .limit(recordNumber)
                            .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drdList;
    }


    /**
     * 获取对应id的记录
     *
     * @param id 记录的id
     */
    public DemandRecordDo getDemandRecordById(int id) {
        DemandRecordDo drd = null;
        try {
            List<DemandRecordDo> drdList = daoSession.getDemandRecordDoDao().queryBuilder()
                    .where(DemandRecordDoDao.Properties.Id.eq(id))
                    .list();
            // If several rows share the id only the first returned is kept, and an empty result
            // gives null.
            drd = CollectionUtils.allNotEmpty(drdList) ? drdList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return drd;
    }

}

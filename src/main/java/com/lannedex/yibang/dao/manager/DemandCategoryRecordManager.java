/*
 * Keeps per-type usage records of demand categories in greenDAO and soft-deletes them by setting
 * Del to 1 instead of removing rows. getTopRecordsByType honours that flag when ranking by use
 * count. getRecordByIdAndType does not filter on it, so a flagged record can still be found by id
 * and type.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.DemandCategoryRecordDoDao;
import com.lannedex.yibang.domain.vendor.DemandCategoryRecordDo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

public class DemandCategoryRecordManager extends BaseDao<DemandCategoryRecordDo> {

    public DemandCategoryRecordManager(Context context) {
        super(context);
    }

    public DemandCategoryRecordManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    /**
     * 获取某type下使用次数排名前几个的需求品类记录
     *
     * @param topNumber 前几个
     * @param type      记录类型
     */
    public List<DemandCategoryRecordDo> getTopRecordsByType(Integer topNumber, int type) {
        List<DemandCategoryRecordDo> demandCategoryRecordDos = null;
        // The isNull branch is needed because in SQL a NULL Del makes Del != 1 unknown rather than
        // true, so without it never-flagged rows would be dropped. The where and whereOr
        // conditions are joined with AND.
        try {
            // Rows are ordered by Num descending, so the most-used come first. A null topNumber
            // fails on unboxing and the method returns null. Rows marked deleted are left
            // out.
            demandCategoryRecordDos = daoSession.getDemandCategoryRecordDoDao().queryBuilder()
                    .where(DemandCategoryRecordDoDao.Properties.Type.eq(type))
                    .whereOr(DemandCategoryRecordDoDao.Properties.Del.isNull(),
                            DemandCategoryRecordDoDao.Properties.Del.notEq(1))
                    .orderDesc(DemandCategoryRecordDoDao.Properties.Num)
                    .limit(topNumber)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return demandCategoryRecordDos;
    }

    /**
     * 获取对应id与type的记录
     *
     * @param id   记录的id
     * @param type 记录类型
     */
    public DemandCategoryRecordDo getRecordByIdAndType(int id, int type) {
        DemandCategoryRecordDo dcrd = null;
        try {
            List<DemandCategoryRecordDo> dcrdList = daoSession.getDemandCategoryRecordDoDao().queryBuilder()
                    .where(DemandCategoryRecordDoDao.Properties.Id.eq(id), DemandCategoryRecordDoDao.Properties.Type.eq(type))
                    .list();
            // Several rows may match; the first one returned is kept instead of failing as
            // unique() would, and null is returned when the list check fails.
            dcrd = CollectionUtils.allNotEmpty(dcrdList) ? dcrdList.get(0) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dcrd;
    }

    /**
     * 将某type类型所有记录标记为删除
     *
     * @param type 记录类型
     */
    public void markRecordsDeletedByType(Integer type) {
        try {
            // Loads every record of the type, including ones already flagged.
            List<DemandCategoryRecordDo> demandCategoryRecordDos =
                    daoSession.getDemandCategoryRecordDoDao().queryBuilder()
                            .where(DemandCategoryRecordDoDao.Properties.Type.eq(type)).list();

            if (CollectionUtils.allNotEmpty(demandCategoryRecordDos)) {
                DemandCategoryRecordDoDao demandCategoryRecordDoDao = daoSession.getDemandCategoryRecordDoDao();
                for (DemandCategoryRecordDo demandCategoryRecordDo : demandCategoryRecordDos) {
                    // Each row is updated on its own with no surrounding transaction here, so an
                    // exception partway through leaves earlier rows flagged and later ones
                    // untouched.
                    demandCategoryRecordDo.setDel(1);
                    demandCategoryRecordDoDao.update(demandCategoryRecordDo);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

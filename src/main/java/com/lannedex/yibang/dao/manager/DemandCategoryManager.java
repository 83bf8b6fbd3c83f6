/*
 * Manages the DEMAND_CATEGORY table through greenDAO. It empties the table with raw SQL and drops
 * or creates it with the generated DAO's static helpers. Its queries read categories sorted by
 * Sort or matched by DemandCategoryId, and query failures are caught and turned into null returns.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.DemandCategoryDao;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.tools.ToolLog;

import org.greenrobot.greendao.database.Database;

import java.util.List;

public class DemandCategoryManager extends BaseDao<DemandCategory> {

    public DemandCategoryManager(Context context) {
        super(context);
    }

    public DemandCategoryManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    // 清空需求品类表
    public void clearDemandCategories() {
        // Removes every row with raw SQL but keeps the table and its schema, unlike
        // dropDemandCategoryTable.
        daoSession.getServiceCategoryDao().getDatabase().execSQL("DELETE FROM \"DEMAND_CATEGORY\"");
    }

    //删除 需求品类的表
    public void dropDemandCategoryTable() {
        Database database = daoSession.getDemandCategoryDao().getDatabase();
        // Passing true adds IF EXISTS, and createDemandCategoryTable passes true for IF NOT
        // EXISTS. So drop followed by create works whether or not the table exists and leaves an
        // empty table.
        DemandCategoryDao.dropTable(database, true);

    }

    //创建 需求品类的表
    public void createDemandCategoryTable() {
        Database database = daoSession.getDemandCategoryDao().getDatabase();
        DemandCategoryDao.createTable(database, true);
    }

    /**
     * 获取 排序后的需求品类
     */
    public List<DemandCategory> getDemandCategoriesSorted() {
        List<DemandCategory> categories = null;
        try {
            categories = daoSession.getDemandCategoryDao().queryBuilder().orderAsc(DemandCategoryDao.Properties.Sort).list();
        } catch (Exception e) {
            ToolLog.d(e.getMessage());
            e.printStackTrace();
        }
        return categories;
    }

    /**
     * 通过id获取 需求品类
     */
    public DemandCategory getDemandCategoryById(Integer demandCategoryId) {
        DemandCategory category = null;
        try {
            // unique() throws if several rows share the id; the catch logs only the message and
            // the method returns null, the same as when nothing matches.
            category = daoSession.getDemandCategoryDao().queryBuilder().where(DemandCategoryDao.Properties.DemandCategoryId.eq(demandCategoryId)).unique();
        } catch (Exception e) {
            ToolLog.d(e.getMessage());
            category = null;
        }
        return category;
    }

    public DemandCategory getFirstDemandCategory() {

        DemandCategory category = null;
        try {
            try {
                // With limit(1) at most one row reaches unique(), so it cannot fail on duplicates,
                // and an empty table gives null. No order is set, so which row is first is not
                // fixed.
                category = daoSession.getDemandCategoryDao().queryBuilder().limit(1).unique();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return category;
    }

    public List<DemandCategory> getDemandCategoriesByIds(Object[] demandCategoryIds) {
        List<DemandCategory> list = null;
        try {
            // Matches any DemandCategoryId in the array, with no ordering.
            list = daoSession.getDemandCategoryDao().queryBuilder().where(DemandCategoryDao.Properties.DemandCategoryId.in(demandCategoryIds)).list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}

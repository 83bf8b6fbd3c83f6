/*
 * Manages the service-category table in greenDAO: it can wipe the rows, drop and recreate the
 * table, and read categories as a two-level tree. Level-1 rows are top categories ordered by Sort.
 * Level-2 rows hang under a parent through ParentId, and those with a HotSort above 0 also form a
 * hot list ordered by HotSort. The three table helpers let exceptions propagate, while the readers
 * catch them and return null.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.ServiceCategoryDoDao;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.tools.ToolLog;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class ServiceCategoryManager extends BaseDao<ServiceCategoryDo> {

    public ServiceCategoryManager(Context context) {
        super(context);
    }

    public ServiceCategoryManager(Context context, boolean forceDebug) {
        super(context, forceDebug);
    }


    /**
     * Deletes every row but keeps the table and its schema, unlike dropServiceCategoryTable.
     */
    public void clearServiceCategoryTable() {
        ServiceCategoryDoDao dao = daoSession.getServiceCategoryDoDao();
        Database database = dao.getDatabase();
        String sql = "DELETE FROM \"SERVICE_CATEGORY_DO\"";
        database.execSQL(sql);
    }

    public void dropServiceCategoryTable(){
        ServiceCategoryDoDao dao = daoSession.getServiceCategoryDoDao();
        Database database = dao.getDatabase();
        // The true flag makes this an IF EXISTS drop, so it does not fail when the table is
        // missing; createServiceCategoryTable must run before the table is used again.
        ServiceCategoryDoDao.dropTable(database, true);
    }

    public void createServiceCategoryTable() {
        ServiceCategoryDoDao dao = daoSession.getServiceCategoryDoDao();
        Database database = dao.getDatabase();
        // The true flag makes this IF NOT EXISTS, so running it on an existing table leaves the
        // rows in place.
        ServiceCategoryDoDao.createTable(database, true);
    }


    /**
     * Returns the level-1 categories except ids 99 and 100, in ascending Sort order.
     */
    public List<ServiceCategoryDo> loadTopCategories() {
        List<ServiceCategoryDo> list = null;
        try {
            list = daoSession.getServiceCategoryDoDao()
                    .queryBuilder()
                    .where(ServiceCategoryDoDao.Properties.Level.eq(1),
                            ServiceCategoryDoDao.Properties.Id.notIn(99,100))
                    .orderAsc(ServiceCategoryDoDao.Properties.Sort)
                    .list();
        } catch (Exception e) {
            // Only logs through ToolLog.d and returns null, so callers must handle a null list as
            // well as an empty one.
            ToolLog.d(e.toString());
        }
        return list;
    }

    /**
     * Returns the level-2 children of parentId in Sort order.
     */
    public List<ServiceCategoryDo> loadSubCategories(Integer parentId) {
        List<ServiceCategoryDo> list = null;
        try {
            list =  daoSession.getServiceCategoryDoDao()
                    .queryBuilder()
                    .where(ServiceCategoryDoDao.Properties.Level.eq(2),
                            ServiceCategoryDoDao.Properties.ParentId.eq(parentId))
                    .orderAsc(ServiceCategoryDoDao.Properties.Sort)
                    .list();
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
        return list;
    }

    /**
     * Categories with a HotSort of 0 or below are left out, and a HotSort of 1 comes before 2.
     */
    public List<ServiceCategoryDo> loadHotCategories() {
        List<ServiceCategoryDo> list = null;
        try {
            list =  daoSession.getServiceCategoryDoDao()
                    .queryBuilder()
                    .where(ServiceCategoryDoDao.Properties.Level.eq(2),
                            ServiceCategoryDoDao.Properties.HotSort.gt(0))
                    .orderAsc(ServiceCategoryDoDao.Properties.HotSort)
                    .list();
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
        return list;
    }

    /**
     * unique() returns null when no row matches; if more than one row matched it would throw,
     * which is caught here and also gives null.
     */
    public ServiceCategoryDo findCategoryById(Integer categoryId) {
        ServiceCategoryDo category = null;
        try {
            category = daoSession.getServiceCategoryDoDao()
                    .queryBuilder()
                    .where(ServiceCategoryDoDao.Properties.Id.eq(categoryId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return category;
    }

    /**
     * No order is given, so the database decides which row limit(1) picks.
     */
    public ServiceCategoryDo findFirstCategory() {
        ServiceCategoryDo category = null;
        try {
            category = daoSession.getServiceCategoryDoDao().queryBuilder()
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return category;
    }

    /**
     * Returns the categories whose Id appears in ids, in database order rather than the order of
     * the array.
     */
    public List<ServiceCategoryDo> findCategoriesByIds(Object[] ids){
        List<ServiceCategoryDo> list = null;
        try {
            list =  daoSession.getServiceCategoryDoDao().queryBuilder()
                    .where(ServiceCategoryDoDao.Properties.Id.in(ids))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
}

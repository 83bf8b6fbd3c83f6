/*
 * Generic greenDAO data-access base whose methods run create, update, delete and query calls on
 * the DaoSession held by the DBManager singleton. Most methods catch any exception, log it through
 * ToolLog and report failure as a false or null return, or by doing nothing, so callers see no
 * exception; loadByRowId and getTableName let exceptions through. Batch methods wrap their loops
 * in runInTx so a list is written inside one transaction. Several methods take the entity Class as
 * an argument, because the generic T is not available at runtime for DAO lookup.
 */
package com.lannedex.yibang.dao.base;

import android.content.Context;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.dao.DaoSession;
import com.lannedex.yibang.tools.ToolLog;

import java.util.List;

/**
 * 数据库 CRUD 操作基类
 */

public class BaseDao<T> {

    public static final String TAG = BaseDao.class.getSimpleName();
    public DBManager dbManager;
    /**
     * Captured once at construction, so methods that use this field keep that session even after
     * close() replaces the manager's session, while methods that call dbManager.getDaoSession()
     * get the current one.
     */
    public final DaoSession daoSession;


    public BaseDao(Context context) {
        this(context, false);
    }

    /**
     * The log flags are static fields on QueryBuilder, so each construction overwrites them for
     * every DAO and the last DAO built decides whether SQL is logged.
     */
    public BaseDao(Context context, boolean logEnabled) {
        this.dbManager = DBManager.getInstance();
        this.daoSession = dbManager.getDaoSession();
        dbManager.setLogEnabled(logEnabled);
    }

    /**
     * 创建一个没有 key 的实体
     */
    public boolean insert(final T t) {
        boolean isOk = true;
        try {
            Long rowId = dbManager.getDaoSession().insert(t);
            // greenDAO returns the new row id; -1 marks a failed insert, and any other value
            // counts as success.
            isOk = rowId != -1 ? true : false;
        } catch (Exception e) {
            ToolLog.d(e.toString());
            isOk = false;
        }
        return isOk;
    }

    /**
     * 事务批量插入
     */
    public boolean insertAll(final List<T> list) {
        boolean isOk = true;
        // Null or empty input returns false without touching the database.
        if (list == null || list.isEmpty()) {
            isOk = false;
        } else {
            try {
                daoSession.getAreaDao().insertOrReplaceInTx(new Area[0]);
                // If any item throws, runInTx rolls the whole batch back and rethrows, and the
                // catch turns that into false; insertOrReplace overwrites rows with the same key
                // rather than failing on duplicates.
                dbManager.getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T bean : list) {
                            dbManager.getDaoSession().insertOrReplace(bean);
                        }
                    }
                });
            } catch (Exception e) {
                ToolLog.d(e.toString());
                isOk = false;
            }
        }
        return isOk;
    }

    /**
     * 更新一个没有 key 的实体
     */
    public void update(T t) {
        try {
            // A null entity is skipped silently.
            if (t != null) {
                dbManager.getDaoSession().update(t);
            }
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
    }

    /**
     * 事务批量更新
     */
    public void updateAll(final List<T> list, final Class classz) {
        // Null or empty input does nothing and reports nothing.
        if (list == null || list.isEmpty()) {

        } else {
            try {
                dbManager.getDaoSession().runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T bean : list) {
                            dbManager.getDaoSession().update(bean);
                        }
                    }
                });
            } catch (Exception e) {
                ToolLog.d(e.toString());
            }
        }
    }

    /**
     * 全部删除
     */
    public boolean clearTable(Class classz) {
        boolean isOk = true;
        try {
            dbManager.getDaoSession().deleteAll(classz);
        } catch (Exception e) {
            ToolLog.d(e.toString());
            isOk = false;
        }
        return isOk;
    }

    /**
     * 删除单条记录
     */
    public void delete(T entity) {
        try {
            dbManager.getDaoSession().delete(entity);
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
    }

    /**
     * 批量删除
     */
    public boolean deleteList(final List<T> list, final Class clazz) {
        boolean isOk = true;
        if (list == null || list.isEmpty()) {
            isOk = false;
        } else {
            try {
                // Uses the session captured at construction rather than fetching the manager's
                // current one.
                daoSession.runInTx(new Runnable() {
                    @Override
                    public void run() {
                        for (T t : list) {
                            daoSession.delete(t);
                        }
                    }
                });
            } catch (Exception e) {
                ToolLog.d(e.toString());
                isOk = false;
            }
        }
        return isOk;
    }

    public String getTableName(Class classz) {
        return daoSession.getDao(classz).getTablename();
    }

    /**
     * 查询一个没有 key 的实体
     */
    public T loadByRowId(long rowId, Class clazz) {
        // Unchecked cast, so clazz must be T's entity class; there is no catch, so lookup or load
        // errors reach the caller.
        return (T) daoSession.getDao(clazz).loadByRowId(rowId);
    }

    /**
     * The where text is appended to the entity's SELECT and selectionArg binds to its ?
     * placeholders; the result is null if the DAO lookup or the query throws.
     */
    public List<T> queryRaw(Class clazz, String where, String... selectionArg) {
        List list = null;
        try {
            if (dbManager.getDaoSession().getDao(clazz) != null) {
                list = dbManager.getDaoSession().getDao(clazz).queryRaw(where, selectionArg);
            }
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
        return list;
    }

    /**
     * Returns null rather than an empty list when loading fails.
     */
    public List<T> loadAll(Class classz) {
        List list = null;
        try {
            list = daoSession.getDao(classz).loadAll();
        } catch (Exception e) {
            ToolLog.d(e.toString());
        }
        return list;
    }

    /**
     * Closes the shared manager for every DAO; the next getDaoSession() call reopens the database
     * lazily.
     */
    public void close() {
        dbManager.closeAll();
    }


}

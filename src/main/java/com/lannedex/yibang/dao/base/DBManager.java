/*
 * Lazily opens the app's greenDAO database and hands out a shared DaoSession. getInstance creates
 * the singleton. getDaoMaster builds a DevOpenHelper over a GreenDaoUtils wrapper, which decides
 * where the database file lives, and getDaoSession derives the session from the master. setContext
 * must run before the first session request, because the helper is built from the static context.
 * closeAll drops the helper, session and master so the next request rebuilds all three.
 */
package com.lannedex.yibang.dao.base;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lannedex.yibang.dao.dao.DaoMaster;
import com.lannedex.yibang.dao.dao.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class DBManager {

    private static Context context;

    private volatile static DBManager volatileInstance = null;

    private static DBManager instance = null;

    // 数据库名
    private static String databaseName = "yibang.db";

    private static SQLiteDatabase database;           // SQLite数据库
    private DaoMaster.DevOpenHelper helper;           // 辅助类，创建、管理表格
    private DaoMaster daoMaster;                      // 守护者，获取Session
    private DaoSession daoSession;                    // 获取自定义的操作类对象

    private DBManager() {

    }

    public static void setContext(Context context) {
        DBManager.context = context;
    }

    /**
     * 获取单例操作数据源
     */
    public static DBManager getInstance() {
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    /**
     * 判断有没有存在DaoMaster
     */
    public DaoMaster getDaoMaster() {
        if (daoMaster == null) {
            // DevOpenHelper drops and recreates all tables when the schema version changes, and
            // getWritableDatabase opens or creates the file through the wrapper's overrides.
            helper = new DaoMaster.DevOpenHelper(new GreenDaoUtils(context), databaseName);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }
        return daoMaster;
    }

    /**
     * 判断有没有存在DaoSession
     */
    public DaoSession getDaoSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                getDaoMaster();
            }
            // Each new session has its own entity identity cache, which closeSession clears.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 打开输出日志，默认关闭自己打开
     */
    public void setLogEnabled(boolean flag) {
        QueryBuilder.LOG_SQL = flag;
        QueryBuilder.LOG_VALUES = flag;
    }

    /**
     * 关闭所有的操作，数据库开启后，使用完毕要关闭
     */
    public void closeAll() {
        closeHelper();
        closeSession();
        // With the master set to null, the next getDaoSession builds a fresh helper and database
        // connection.
        daoMaster = null;
    }

    /**
     * 关闭 Session
     */
    public void closeSession() {
        if (daoSession != null) {
            daoSession.clear();
            daoSession = null;
        }
    }

    /**
     * 关闭 Helper
     */
    public void closeHelper() {
        if (helper != null) {
            helper.close();
            helper = null;
        }
    }


}

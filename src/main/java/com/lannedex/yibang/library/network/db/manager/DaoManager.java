/*
 * Lazily builds one DaoSession over the file named by DB_NAME and hands the same session to every
 * caller. Both getInstance and getDaoSession are synchronized, so concurrent first calls still
 * create only one manager and one session.
 */
package com.lannedex.yibang.library.network.db.manager;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.library.network.entities.base.gen.DaoMaster;
import com.lannedex.yibang.library.network.entities.base.gen.DaoSession;

/**
 * Opens the old screens' local tables (classify, address, search) once, in their own database file.
 */
public class DaoManager {

    public static final String DB_NAME = "yibang_local.db";

    private static DaoManager instance;

    private DaoSession daoSession;

    /**
     * Protected rather than private so that the old-name subclasses can extend this class.
     */
    protected DaoManager() {
    }

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(Utils.getContext(), DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}

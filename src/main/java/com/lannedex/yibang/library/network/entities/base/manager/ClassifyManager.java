package com.lannedex.yibang.library.network.entities.base.manager;

import android.content.Context;

import com.lannedex.yibang.library.network.db.manager.DaoManager;
import com.lannedex.yibang.library.network.entities.base.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Gives the home screen the session of the local classify table; logSql turns on greenDAO's SQL log.
 */
public class ClassifyManager {

    public DaoSession mDaoSession;

    public ClassifyManager(Context context, boolean logSql) {
        QueryBuilder.LOG_SQL = logSql;
        QueryBuilder.LOG_VALUES = logSql;
        mDaoSession = DaoManager.getInstance().getDaoSession();
    }
}

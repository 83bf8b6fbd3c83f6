package com.lannedex.yibang.library.network.db.helper;

/**
 * The name some old screens use for {@link com.lannedex.yibang.library.network.db.manager.DaoManager}.
 */
public class DbManager extends com.lannedex.yibang.library.network.db.manager.DaoManager {

    private DbManager() {
    }
}

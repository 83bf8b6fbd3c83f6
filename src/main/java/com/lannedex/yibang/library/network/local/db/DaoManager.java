package com.lannedex.yibang.library.network.local.db;

/**
 * The name some old screens use for {@link com.lannedex.yibang.library.network.db.manager.DaoManager}.
 */
public class DaoManager extends com.lannedex.yibang.library.network.db.manager.DaoManager {

    private DaoManager() {
    }
}

// Stand-in for the Taobao code scanner (no public artifact): keeps the settings given to init.
package com.taobao.ma.core;

import com.taobao.ma.common.config.MaConfig;

public class Ma {
    private static MaConfig config;

    public static void init(MaConfig maConfig) {
        config = maConfig;
    }

    public static MaConfig getConfig() {
        return config;
    }
}

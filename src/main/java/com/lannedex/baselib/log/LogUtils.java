package com.lannedex.baselib.log;

import com.lannedex.yibang.tools.ToolLog;

/**
 * Debug log of the older screens.
 */
public class LogUtils {

    public static void d(String message) {
        ToolLog.logDebug(message);
    }
}

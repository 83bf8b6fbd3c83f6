/*
 * Keeps one static stopwatch shared by all callers: start sets it, and logElapsed, when ToolLog is
 * enabled, logs the tag followed by the elapsed milliseconds and restarts from that moment.
 */
package com.lannedex.baselib;

import com.lannedex.yibang.tools.ToolLog;

public class Timer {

    public static final String TAG = "Timer";

    private static long startTime = 0l;

    public static void start() {
        startTime = System.currentTimeMillis();
    }

    public static void logElapsed(String tag) {
        if (!ToolLog.enabled) return;
        long endTime = System.currentTimeMillis();
        ToolLog.logDebug(tag + (endTime - startTime));
        startTime = endTime;
    }
}

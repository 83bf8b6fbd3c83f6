/*
 * LogTool backend that maps each level onto the matching android.util.Log call, passing tag and
 * message unchanged.
 */
package com.lannedex.baselib.support.logger;

import android.util.Log;

/**
 * Writes to android.util.Log.
 */
public class AndroidLogTool implements LogTool {

    @Override
    public void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void logWarn(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void logError(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void logAssert(String tag, String message) {
        // The assert level goes to Log.wtf, the platform's report for conditions that should never
        // happen.
        Log.wtf(tag, message);
    }
}

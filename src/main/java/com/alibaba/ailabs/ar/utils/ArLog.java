package com.alibaba.ailabs.ar.utils;

import android.util.Log;

/**
 * Log wrapper of the AR module; calls without a tag log under "ArLog".
 */
public class ArLog {
    private static final String TAG = "ArLog";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}

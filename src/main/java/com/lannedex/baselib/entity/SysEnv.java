/*
 * Static device facts come from Build when the class loads. A singleton reads the display metrics
 * through a Context that init stores.
 */
package com.lannedex.baselib.entity;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Device facts: OS, model and the screen metrics, read once at start.
 */
public class SysEnv {
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String OS_SDK = String.valueOf(Build.VERSION.SDK_INT);
    public static final String OS_VERSION = Build.VERSION.RELEASE;
    public static final String MODEL = Build.MODEL;

    private static final SysEnv instance = new SysEnv();
    private Context context;

    public static SysEnv getInstance() {
        return instance;
    }

    /**
     * Must run before getDisplayMetrics or getScreen; until then context is null and those calls
     * throw NullPointerException.
     */
    public static void init(Context context) {
        instance.context = context;
    }

    /**
     * Metrics are fetched from the context's resources on each call, not cached here.
     */
    public DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * Same result as getDisplayMetrics.
     */
    public DisplayMetrics getScreen() {
        return getDisplayMetrics();
    }
}

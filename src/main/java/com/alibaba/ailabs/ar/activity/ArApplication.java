package com.alibaba.ailabs.ar.activity;

import android.os.Build;

/**
 * Process-wide switches of the AR module.
 */
public class ArApplication {
    /**
     * When set, the camera, algorithm and render frame rates are measured and shown.
     */
    public static boolean fpsEnable = false;

    /**
     * The AR engine needs Android 4.4 (KitKat) or later.
     */
    public static boolean checkOsVersionSupportKITKAT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}

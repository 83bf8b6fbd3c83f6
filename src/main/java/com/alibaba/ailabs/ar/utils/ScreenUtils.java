/*
 * Reads the screen height and status bar height from the Context's resources, and gives the
 * directory used for AR downloads.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;

public class ScreenUtils {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name; when the system defines
        // none, id is 0 and the height reported is 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // downloads go to <external or internal cache>/ar
    public static String getCachePath(Context context) {
        // External cache can be null, for example when shared storage is unavailable, so internal
        // cache is the fallback.
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "ar");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

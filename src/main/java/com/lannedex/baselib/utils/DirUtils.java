/*
 * Passes the older screens' directory lookups and bitmap decode and save calls straight to
 * FileUtils, adding no logic of its own, so results and exceptions are whatever FileUtils gives.
 */
package com.lannedex.baselib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.lannedex.yibang.utils.FileUtils;

import java.io.IOException;

/**
 * Directories and bitmap files of the older screens.
 */
public class DirUtils {

    public static String getRootDir(Context context) {
        return FileUtils.getRootPath(context);
    }

    /**
     * Resolves to the same root path as getRootDir.
     */
    public static String getAppDir(Context context) {
        return FileUtils.getRootPath(context);
    }

    public static String getCacheDir(Context context) {
        return FileUtils.getCacheDirPath(context);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return FileUtils.decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    /**
     * An IOException from the save reaches the caller unchanged.
     */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName, int quality) throws IOException {
        return FileUtils.saveBitmap(bitmap, dir, fileName, quality);
    }
}

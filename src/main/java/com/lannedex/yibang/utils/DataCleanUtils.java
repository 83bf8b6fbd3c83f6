/*
 * Deletes everything inside the internal and external cache directories while keeping the
 * directories themselves; a null or unreadable directory is skipped.
 */
package com.lannedex.yibang.utils;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache directories.
 */
public class DataCleanUtils {

    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children are emptied first because File.delete cannot remove a non-empty directory;
            // failed deletions are ignored.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}

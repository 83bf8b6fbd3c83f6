package com.lannedex.yibang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * App directories (external storage when mounted, else internal), bitmap decode/save and small
 * text files. Directory getters return absolute paths without a trailing separator.
 */
public class FileUtils {

    // ---- directories ----

    /** The app's file directory. */
    public static String getRootPath(Context context) {
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public static String getAppDir(Context context) {
        return getRootPath(context);
    }

    public static String getAppDirPath(Context context) {
        return getRootPath(context);
    }

    public static String getAppDirectory(Context context) {
        return getRootPath(context);
    }

    public static String getStoragePath(Context context) {
        return getRootPath(context);
    }

    /** The app's file directory, or its sub directory of the given type. */
    public static String getStoragePath(Context context, String type) {
        return type == null ? getRootPath(context) : getDirPath(context, type);
    }

    public static String getDirPath(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        return (dir != null ? dir : new File(context.getFilesDir(), type)).getAbsolutePath();
    }

    public static String getDiskFileDir(Context context, String type) {
        return getDirPath(context, type);
    }

    /** The app's cache directory. */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getAbsolutePath();
    }

    public static String getCachePath(Context context) {
        return getCacheDirPath(context);
    }

    public static String getCacheDir(Context context) {
        return getCacheDirPath(context);
    }

    public static String getCacheDirectory(Context context) {
        return getCacheDirPath(context);
    }

    public static String getCacheRoot(Context context) {
        return getCacheDirPath(context);
    }

    public static String getDiskCacheDir(Context context) {
        return getCacheDirPath(context);
    }

    /** The file at path, or null when there is none. */
    public static File toFile(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path.startsWith("file://") ? path.substring(7) : path);
        return file.exists() ? file : null;
    }

    // ---- bitmaps ----

    /** Decodes the image at path, scaled down by a power of two to about reqWidth x reqHeight. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap loadBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    public static Bitmap compressBitmap(String path, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(path, reqWidth, reqHeight);
    }

    /** Saves bitmap as JPEG dir/fileName; returns the file's path, or null when it fails. */
    public static String saveBitmap(Bitmap bitmap, String dir, String fileName, int quality) {
        if (bitmap == null) {
            return null;
        }
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---- text ----

    /** Writes (or appends) content to path, making its directory; false when it fails. */
    public static boolean writeFile(String path, String content, boolean append) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileWriter writer = new FileWriter(file, append)) {
            writer.write(content == null ? "" : content);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeString(String path, String content, boolean append) {
        return writeFile(path, content, append);
    }

    /** The text of the bundled asset fileName, or null when it cannot be read. */
    public static String readFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Copies the bundled asset fileName into dir; false when it fails. */
    public static boolean extractFile(Context context, String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        try (InputStream in = context.getAssets().open(fileName);
             OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}

/*
 * Builds the fixed download location of the update APK and launches the platform installer on it.
 * The installer is reached through a view intent with the APK MIME type. On Android N and above,
 * the file is shared through a FileProvider content URI that grants read access; older versions
 * use a plain file URI.
 */
package com.lannedex.yibang.library.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.lannedex.yibang.utils.FileUtils;

import java.io.File;

/**
 * Opens the system installer for a downloaded APK.
 */
public class ApkInstaller {

    /**
     * The update APK, where DownloadService saves it.
     */
    public static File getApkFile(Context context) {
        // The path is the downloads directory from FileUtils plus the fixed name yibang.apk. Every
        // call points at the same file, so a new download replaces the old one.
        return new File(FileUtils.getDirPath(context, Environment.DIRECTORY_DOWNLOADS) + File.separator + "yibang.apk");
    }

    /**
     * A null authority means the app's own FileProvider. A missing file opens nothing.
     */
    public static void install(File apk, Context context, String authority) {
        // A null or absent file returns quietly, without an intent or any error.
        if (apk == null || !apk.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // For example, with no authority passed and a package of a.b, the provider authority
            // becomes a.b.FileProvider. That string must match a provider declared in the
            // manifest, or getUriForFile throws.
            String providerAuthority = authority != null ? authority : context.getPackageName() + ".FileProvider";
            intent.setDataAndType(FileProvider.getUriForFile(context, providerAuthority, apk), "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        }
        // NEW_TASK lets startActivity work when the context passed in is not an Activity, such as
        // an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

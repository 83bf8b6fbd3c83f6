/*
 * Helpers that open the dialer and check whether an intent can be handled or a package is
 * installed. dial checks with isIntentAvailable first, so a device with no dialer does nothing
 * instead of crashing.
 */
package com.lannedex.yibang.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Phone and installed-app helpers.
 */
public class ToolPhone {

    /** Opens the dialer with the number filled in (no call permission needed). */
    public static void dial(Context context, String number) {
        // The number is appended to tel: as given, without trimming or formatting.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking first avoids the ActivityNotFoundException that startActivity throws when
        // nothing can handle ACTION_DIAL.
        if (isIntentAvailable(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static void callPhone(Context context, String number) {
        // Calls dial, so it opens the dialer rather than placing the call.
        dial(context, number);
    }

    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept the DEFAULT category, which are
        // the ones startActivity can reach with an implicit intent.
        return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException for an unknown package, and that
            // exception is the false case below. From Android 11 on, package visibility rules can
            // hide installed apps unless the manifest declares them.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

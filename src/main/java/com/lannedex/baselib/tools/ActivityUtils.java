package com.lannedex.baselib.tools;

import android.app.Activity;
import android.content.Intent;

/**
 * The animated start under the package and name some older screens use.
 */
public class ActivityUtils extends com.lannedex.baselib.helper.ActivityUtils {

    public static void startActivityWithAnim(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        startActivity(activity, intent, enterAnim, exitAnim);
    }
}

package com.lannedex.baselib.helper;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts a screen with an enter and an exit animation.
 */
public class ActivityUtils {

    public static void startActivity(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }
}

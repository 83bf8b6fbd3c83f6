package com.lannedex.yibang.tools;

import android.app.Activity;
import android.content.Intent;

public class ToolActivity {

    /**
     * start an activity with transition.
     *
     * @param from     the place from which the activity start.
     * @param intent   the intent for activity starting.
     * @param animIn   the animation of activity entering.
     * @param animOut  the animation of activity exiting.
     */
    public static void startActivityWithTransition(Activity from, Intent intent, int animIn, int animOut) {
        if (from == null || from.isFinishing()) return;
        from.startActivity(intent);
        from.overridePendingTransition(animIn, animOut);
    }

    public static void finishActivity(Activity activity, int animIn, int animOut) {
        if (activity == null || activity.isFinishing()) return;
        activity.finish();
    }
}

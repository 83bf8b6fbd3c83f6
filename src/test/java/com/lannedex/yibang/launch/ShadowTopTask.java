package com.lannedex.yibang.launch;

import android.app.Activity;
import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Host shim: Android reports the app's top activity through getRunningTasks; Robolectric's ActivityManager has no
 * tasks. Here the top is the newest activity of the app that is alive and not finishing, as a back press leaves it.
 */
@Implements(ActivityManager.class)
public class ShadowTopTask extends ShadowActivityManager {
    /** The app's activities in the order they were created; StandInApp keeps it. */
    static final List<Activity> ALIVE = new ArrayList<>();

    @Implementation
    @Override
    protected List<ActivityManager.RunningTaskInfo> getRunningTasks(int maxNum) {
        for (int i = ALIVE.size() - 1; i >= 0; i--) {
            if (!ALIVE.get(i).isFinishing()) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = ALIVE.get(i).getComponentName();
                return Collections.singletonList(task);
            }
        }
        return Collections.emptyList();
    }
}

/*
 * Holds the activities added to it in a process-wide set with weak keys, so the set does not keep
 * a finished activity alive and an entry drops out once its activity is garbage collected.
 */
package com.lannedex.yibang.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 收集支付流程中打开的页面；弱引用持有，页面销毁后自动移除
 */
public class ActivityCollector {

    private static final ActivityCollector INSTANCE = new ActivityCollector();

    private final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

    public static ActivityCollector getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }
}

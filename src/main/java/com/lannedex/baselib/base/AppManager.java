/*
 * A lazily created singleton that tracks open activities and fragments in two stacks, most recent
 * on top. The stacks are static, so every caller shares them; each stays null until its first
 * push. BaseApplication's lifecycle callbacks push each activity when it is created and remove it
 * when destroyed. The finish methods call finish and leave removal to that destroy callback,
 * except finishAllActivities, which clears the stack itself.
 */
package com.lannedex.baselib.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.util.Iterator;
import java.util.Stack;

public class AppManager {

    private static AppManager instance;
    private static Stack<Activity> activityStack;
    private static Stack<Fragment> fragmentStack;

    private AppManager() {

    }

    /**
     * Double-checked locking: the second null test inside the lock stops two threads that both saw
     * null from each creating an instance.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    public static Stack<Fragment> getFragmentStack() {
        return fragmentStack;
    }

    public void pushActivity(Activity activity) {
        if (activity != null) {
            if (activityStack == null) {
                activityStack = new Stack<>();
            }
            activityStack.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activity != null) {
            // Expects an earlier push, since only pushActivity creates the stack.
            activityStack.remove(activity);
        }
    }

    /**
     * Reports false, not true, when no activity has been pushed yet and the stack does not exist.
     */
    public boolean isActivityStackEmpty() {
        if (activityStack != null) {
            return activityStack.isEmpty();
        }
        return false;
    }

    public Activity currentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            return activityStack.lastElement();
        }
        return null;
    }

    public void finishCurrentActivity() {
        if (activityStack != null && !activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        // Skips activities that are already finishing, so repeated calls do not call finish twice.
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public void finishActivitiesOfClass(final Class<? extends Activity> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Matches the exact class only; subclasses of cls are not finished.
                if (activity.getClass().equals(cls)) {
                    finishActivity(activity);
                }
            }
        }

    }

    /**
     * 同步关闭Activities
     */
    public void finishAllActivities() {
        if (activityStack != null) {
            // Each activity is asked to finish before the stack is emptied. Their destroy
            // callbacks arrive later and find them already gone.
            int size = activityStack.size();
            for (int i = 0; i < size; i++) {
                if (null != activityStack.get(i)) {
                    finishActivity(activityStack.get(i));
                }
            }
            activityStack.clear();
        }
    }

    public Activity findActivity(final Class<? extends Activity> cls) {
        if (activityStack != null) {
            Iterator<Activity> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                // Scans from the bottom of the stack, so the oldest matching activity is returned.
                Activity activity = iterator.next();
                if (activity.getClass().equals(cls)) {
                    return activity;
                }
            }
        }
        return null;
    }

    /**
     * 将fragment移入fragmentStack
     */
    public void pushFragment(Fragment fragment) {
        if (fragmentStack == null) {
            fragmentStack = new Stack<>();
        }
        fragmentStack.add(fragment);
    }

    /**
     * 将fragment移出fragmentStack
     */
    public void removeFragment(Fragment fragment) {
        if (fragmentStack != null) {
            fragmentStack.remove(fragment);
        }
    }

    /**
     * 判断fragmentStack是否为空
     */
    public boolean isFragmentStackEmpty() {
        if (fragmentStack != null) {
            return fragmentStack.isEmpty();
        }
        // As with activities, a stack that was never created reports false.
        return false;
    }

    /**
     * 获得栈顶fragment
     */
    public Fragment currentFragment() {
        if (fragmentStack != null && !fragmentStack.isEmpty()) {
            return fragmentStack.lastElement();
        }
        return null;
    }

    /**
     * If finishing throws partway, the stack is still cleared and the error is only printed.
     */
    public void finishAllActivitiesSafely() {
        try {
            finishAllActivities();
        } catch (Exception e) {
            if (activityStack != null) {
                activityStack.clear();
            }
            e.printStackTrace();
        }
    }
}

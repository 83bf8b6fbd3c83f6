/*
 * Opens the login screen and checks which activity is on top. Every startLoginActivity overload
 * funnels into the three-argument version. That version clears the stored user info, skips the
 * launch when the login screen is already on top, and otherwise starts it with an "isMain" extra.
 * isTopActivity is the guard that keeps repeated calls from stacking several login screens.
 */
package com.lannedex.yibang.base.helper;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lannedex.yibang.R;
import com.lannedex.yibang.tools.ToolActivity;
import com.lannedex.yibang.ui.user.login.activity.LoginActivity;
import com.lannedex.yibang.utils.JoyUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Activity 操作辅助类
 *
 */
public class ActivityHelper {

    /**
     * 启动登录Activity
     * @param context
     */
    public static void startLoginActivity(Context context) {
        // Defaults to isMain true; the chain then adds clearTask false.
        startLoginActivity(context, true);
    }

    /**
     * 启动登录Activity
     * @param context
     * @param isMain 从主界面跳转
     */
    public static void startLoginActivity(Context context, boolean isMain) {
        startLoginActivity(new SoftReference<>(context), isMain);
    }

    /**
     * 启动登录Activity
     * @param startContext 软引用context
     */
    public static void startLoginActivity(SoftReference<Context> startContext) {
        // Defaults to clearTask false and isMain true.
        startLoginActivity(startContext, false, true);
    }

    /**
     * 启动登录Activity
     * @param startContext 软引用context
     * @param isMain 从主界面跳转
     */
    public static void startLoginActivity(SoftReference<Context> startContext, boolean isMain) {
        startLoginActivity(startContext, false, isMain);
    }

    /**
     * 启动登录Activity
     * @param startContext 软引用context
     * @param clearTask 是否清除任务栈
     * @param isMain 从主界面跳转
     */
    public static void startLoginActivity(SoftReference<Context> startContext, boolean clearTask, boolean isMain) {
        // A null reference, or a context the garbage collector has already reclaimed, ends the
        // call before user info is cleared.
        if (startContext == null)
            return;
        Context context = startContext.get();
        if (context == null)
            return;
        // User info is cleared before the top-activity check, so it is cleared even when no login
        // screen gets started.
        JoyUtils.clearUserInfo();
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Returns without launching when the activity is finishing or the login screen is
            // already on top; otherwise the launch uses a bottom-to-top slide animation.
            if (activity.isFinishing() || isTopActivity(context, LoginActivity.class.getSimpleName()))
                return;
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isMain", isMain);
            if (clearTask)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ToolActivity.startActivityWithTransition(
                    activity, intent, R.anim.slide_in_bottom_to_top, R.anim.anim_empty);
        } else {
            if (isTopActivity(context, LoginActivity.class.getSimpleName()))
                return;
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("isMain", isMain);
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it
            // is set in both branches; clearTask adds FLAG_ACTIVITY_CLEAR_TASK to drop the
            // existing task stack.
            if (clearTask)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            else
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * 判断是否为栈顶Activity
     * @param context
     * @param className
     * @return
     */
    public static boolean isTopActivity(Context context, String className) {
        // Reads only the first task from getRunningTasks(1); on recent Android versions that list
        // is limited to the caller's own tasks.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        String topActivityName = null;
        if (tasks != null && !tasks.isEmpty()) {
            topActivityName = tasks.get(0).topActivity.getShortClassName();
        }
        if (TextUtils.isEmpty(topActivityName))
            return false;
        // An empty className throws only after a top activity name was found; without one, the
        // method returns false first.
        if (TextUtils.isEmpty(className))
            throw new IllegalArgumentException();
        // Matches by substring on the short class name: a top name of
        // ".ui.user.login.activity.LoginActivity" contains "LoginActivity", so the method returns
        // true.
        return topActivityName.contains(className);
    }
}

/*
 * Application base that keeps the application context in a static field. It registers lifecycle
 * callbacks that keep AppManager's activity stack in step with created and destroyed activities.
 * It calls initMainProcess only in the process whose name equals the package name. It also offers
 * a small static key-value store for app-wide objects, capped in size by putGlobal.
 */
package com.lannedex.baselib.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseApplication extends Application implements IApplication {

    private static Map<String, Object> globalObjects = new HashMap<String, Object>();
    private static Context appContext;
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = getApplicationContext();
        // Registered in every process of the app, before the process check below.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        String process = getProcessName(getApplicationContext(), android.os.Process.myPid());
        // Other processes of the app, and a name lookup that returns null, skip initMainProcess.
        if (getApplicationInfo().packageName.equals(process)) {
            Log.e("TEST", getApplicationInfo().packageName + "--->" + process);
            initMainProcess();
        }
    }

    /**
     * Scans the running app processes for pid and returns its name, or null when the list is
     * unavailable or has no match.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    /**
     * 存放全局对象
     * 封装一些String 和各种对象 如map obj 注意一下内存。
     */
    public static void putGlobal(String key, Object value) {
        // The size is checked before inserting, so six keys fit. Any further put, even one
        // replacing an existing key, throws.
        if (globalObjects.size() > 5) {
            throw new RuntimeException("Application 超过允许最大数(5)");
        }
        globalObjects.put(key, value);
    }

    /**
     * 根据key获取对象
     */
    public static Object getGlobal(String key) {
        return globalObjects.get(key);
    }

    /**
     * remove the object
     */
    public static void removeGlobal(String key) {
        if (globalObjects.containsKey(key)) {
            globalObjects.remove(key);
        }
    }

    /**
     * Created by a field initializer, so it already exists when onCreate registers it.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            AppManager.getInstance().pushActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppManager.getInstance().removeActivity(activity);
        }
    };
}

package com.lannedex.yibang.launch;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.lannedex.yibang.base.app.YIApplication;

import standin.server.BackendServer;

/**
 * The app as the start command and the tests run it: before YIApplication starts, the backend stand-in is started
 * on loopback and the app's own dev setting (preferences type=dev, baseUrl) points it there, as
 * MainActivity.showEnvironmentDialog would store it.
 */
public class StandInApp extends YIApplication {
    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The app's process-wide singletons, which a new process would start without (tests share one JVM). */
    private static final String[] SINGLETONS = {
            "com.lannedex.yibang.shared.PreferenceImpl", "com.lannedex.yibang.shared.IPreferenceHolder",
            "com.lannedex.yibang.dao.base.DBManager", "com.lannedex.yibang.base.network.NetWorkManager",
            "com.lannedex.baselib.support.retrofit2.cache.CacheManager", "com.lannedex.baselib.base.AppManager",
            "com.lannedex.baselib.utils.SpUtils", "com.lannedex.baselib.utils.SharedPrefs",
            "com.lannedex.yibang.base.app.OSSUpload$OSSUploadManager",
            // these keep their database managers in static ThreadLocals
            "com.lannedex.yibang.base.config.MessageConfig", "com.lannedex.yibang.base.config.VendorConfig",
            "com.lannedex.yibang.base.config.DemandCategoryConfig", "com.lannedex.yibang.base.config.AreaConfig",
            "com.lannedex.yibang.base.config.EmergentCategoryConfig", "com.lannedex.yibang.base.config.DemandConfig",
            "com.lannedex.yibang.base.config.SearchConfig", "com.lannedex.yibang.base.config.ServiceCategoryConfig"};

    private static void resetSingletons() {
        for (String name : SINGLETONS) {
            try {
                for (java.lang.reflect.Field field : Class.forName(name).getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (java.lang.reflect.Modifier.isStatic(modifiers) && ThreadLocal.class.isAssignableFrom(field.getType())) {
                        field.setAccessible(true);
                        ThreadLocal<?> local = (ThreadLocal<?>) field.get(null);
                        if (local != null) {
                            local.remove();
                        }
                    } else if (java.lang.reflect.Modifier.isStatic(modifiers) && !java.lang.reflect.Modifier.isFinal(modifiers)
                            && !field.getType().isPrimitive() && field.getType() != String.class) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void onCreate() {
        // Each test creates the app anew in the same JVM: drop the crash handlers the previous app chained up
        // (the app's CrashHandler and AMap's wrap each other's default handler).
        Thread.setDefaultUncaughtExceptionHandler(null);
        resetSingletons();
        getSharedPreferences("lannedex", Context.MODE_PRIVATE).edit()
                .putString("type", "dev")
                .putString("baseUrl", server().baseUrl())
                .commit();
        super.onCreate();
        ShadowTopTask.ALIVE.clear();
        registerActivityLifecycleCallbacks(new TopActivity());
    }

    /** Keeps the app's live activities for ShadowTopTask, as Android's task does. */
    private static class TopActivity implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            ShadowTopTask.ALIVE.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ShadowTopTask.ALIVE.remove(activity);
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    }
}

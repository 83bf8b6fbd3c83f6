/*
 * Keeps a process-wide context set by init and hands out the app's default preferences through
 * IPreferenceHolder; SharedPrefs, SpUtils and ToastUtils take their context from here.
 */
package com.lannedex.baselib.utils;

import android.content.Context;

import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.shared.IPreferenceHolder;

/**
 * Holds the application context (set once by the Application) and gives the app's preferences.
 */
public class Utils {
    private static Context context;
    private static final Utils instance = new Utils();

    public static void init(Context ctx) {
        // Falls back to ctx itself when it has no application context, so after init with a
        // non-null argument getContext is non-null.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static Utils getInstance() {
        return instance;
    }

    /** The app's default preference file. */
    public static IPreference getPreference() {
        // Reads the static context at each call, so before init the holder is handed null.
        return IPreferenceHolder.getInstance().getPreference(context);
    }

    public void put(String key, Object value) {
        getPreference().putValue(key, value);
    }

    public String getString(String key) {
        return getPreference().getString(key);
    }

    public String getString(String key, String defaultValue) {
        return getPreference().getString(key, defaultValue);
    }
}

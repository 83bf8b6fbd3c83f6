/*
 * Wraps one private preference file named "shared_prefs" behind a lazily built singleton, with
 * string and boolean reads and writes, several getters being aliases of one another. The instance
 * takes its context from Utils.getContext, so Utils.init must run before the first getInstance
 * call.
 */
package com.lannedex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String and boolean preferences of the older screens (file "shared_prefs").
 */
public class SharedPrefs {
    private static SharedPrefs instance;
    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so two threads can't both see null and build two instances; the first call
     * fixes the file for the rest of the process.
     */
    public static synchronized SharedPrefs getInstance() {
        if (instance == null) {
            instance = new SharedPrefs(Utils.getContext());
        }
        return instance;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String get(String key) {
        return getString(key);
    }

    public String getStringOrDefault(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public String getOrDefault(String key, String defaultValue) {
        return getStringOrDefault(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() puts the value in memory at once, so a following get sees it, and writes it to
        // disk in the background.
        prefs.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}

/*
 * Reads strings from a private preference file named "sp_utils", separate from the "shared_prefs"
 * file of SharedPrefs, so a key put in one is not seen by the other. Utils.init must run before
 * the first getInstance.
 */
package com.lannedex.baselib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the older location screens (file "sp_utils").
 */
public class SpUtils {
    private static SpUtils instance;
    private final SharedPreferences prefs;

    private SpUtils(Context context) {
        prefs = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getInstance() {
        if (instance == null) {
            instance = new SpUtils(Utils.getContext());
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}

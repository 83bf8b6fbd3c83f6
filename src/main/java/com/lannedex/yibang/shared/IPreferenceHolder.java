/*
 * Lazily created process-wide entry point that hands out IPreference objects. The holder itself
 * has no state. Every method forwards to PreferenceImpl, which decides whether a shared or a fresh
 * instance is returned.
 */
package com.lannedex.yibang.shared;

import android.content.Context;

public class IPreferenceHolder {
    /**
     * Created on the first getInstance call and kept afterwards; the private constructor stops
     * other instantiation.
     */
    private static IPreferenceHolder instance = null;

    private IPreferenceHolder() {

    }

    /**
     * The null check is repeated inside the lock, so two threads racing past the outer check still
     * create only one holder.
     */
    public static IPreferenceHolder getInstance() {
        if (instance == null) {
            synchronized (IPreferenceHolder.class) {
                if (instance == null) {
                    instance = new IPreferenceHolder();
                }
            }
        }
        return instance;
    }

    /**
     * Always builds a new PreferenceImpl, even for the default file name, so it bypasses the
     * shared instance.
     */
    public IPreference newPreference(Context context, String fileName) {
        return new PreferenceImpl(context, fileName);
    }

    public IPreference getPreference(Context context) {
        return PreferenceImpl.getPreference(context);
    }

    /**
     * Returns the shared instance only when fileName equals PreferenceImpl's default name; any
     * other name gets a new object on each call.
     */
    public IPreference getPreferenceByName(Context context, String fileName) {
        return PreferenceImpl.getPreference(context, fileName);
    }
}

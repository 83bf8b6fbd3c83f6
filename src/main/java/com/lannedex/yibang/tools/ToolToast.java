/*
 * Shows short or long toasts through a static context that init must set first. Until then, every
 * call does nothing. All public methods go through the private show.
 */
package com.lannedex.yibang.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context (set once by init).
 */
public class ToolToast {
    /**
     * A static field outlives any Activity. Passing the application context to init avoids keeping
     * an Activity alive.
     */
    private static Context context;

    /**
     * Later calls replace the stored context. Passing null turns off all toasts.
     */
    public static void init(Context ctx) {
        context = ctx;
    }

    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showMessage(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(String message, int duration) {
        // A missing context or a null message returns without showing anything. An empty string
        // still shows an empty toast.
        if (context != null && message != null) {
            Toast.makeText(context, message, duration).show();
        }
    }
}

/*
 * Shows short toasts through the context held by Utils; show and showToast just call showShort.
 */
package com.lannedex.baselib.utils;

import android.widget.Toast;

/**
 * Short toasts on the application context.
 */
public class ToastUtils {

    public static void showShort(String message) {
        // Does nothing when Utils.init has not run yet or the message is null.
        if (Utils.getContext() != null && message != null) {
            Toast.makeText(Utils.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void show(String message) {
        showShort(message);
    }

    public static void showToast(String message) {
        showShort(message);
    }
}

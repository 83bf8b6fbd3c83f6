/*
 * Shows toast messages through one shared Toast, so repeated calls replace the text of the current
 * toast instead of stacking new ones.
 */
package com.lannedex.yibang.widget.HomepageCustomView.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 类描述:对Toast的简易封装。避免多次点击产生多个吐司消息框
 */
public class ToastUtil {

    /**
     * Created on the first show call with that call's context and reused by all later calls.
     */
    private static Toast toast;

    public static void show(Context context, String text) {

        // A null context, or null or empty text, is ignored.
        if (context == null || TextUtils.isEmpty(text)) return;

        // Text longer than 10 characters shows long: 11 characters gives LENGTH_LONG, while 10 or
        // fewer gives LENGTH_SHORT.
        int duration = text.length() > 10
                ? Toast.LENGTH_LONG
                : Toast.LENGTH_SHORT;

        if (toast == null) {
            toast = Toast.makeText(context, text, duration);
        } else {
            toast.setText(text);
            toast.setDuration(duration);
        }

        toast.show();
    }
}

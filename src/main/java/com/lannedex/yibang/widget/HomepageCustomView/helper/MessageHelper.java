/*
 * Shows a page message as a toast through ToastUtil; show and showMessage do exactly the same
 * thing.
 */
package com.lannedex.yibang.widget.HomepageCustomView.helper;

import android.content.Context;

import com.lannedex.yibang.widget.HomepageCustomView.util.ToastUtil;

/**
 * 页面提示消息
 */
public class MessageHelper {

    public static void show(Context context, String message) {
        ToastUtil.show(context, message);
    }

    public static void showMessage(Context context, String message) {
        ToastUtil.show(context, message);
    }
}

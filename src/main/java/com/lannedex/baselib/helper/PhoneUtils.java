/*
 * Both methods hand the number unchanged to ToolPhone.dial, so the two names behave the same.
 */
package com.lannedex.baselib.helper;

import android.content.Context;

import com.lannedex.yibang.tools.ToolPhone;

/**
 * Dialing for the older screens.
 */
public class PhoneUtils {

    public static void callPhone(Context context, String number) {
        ToolPhone.dial(context, number);
    }

    public static void call(Context context, String number) {
        ToolPhone.dial(context, number);
    }
}

// Stand-in for the XG push SDK (not served): XGPushConfig.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    private static boolean debug;

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static String getToken(Context context) {
        return XGPushManager.token(context);
    }
}

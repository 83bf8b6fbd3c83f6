// Stand-in for the DiDi open SDK's JsLog (not served): logs bridge traffic.
package com.garvidor.didi.openapi.utils;

import android.util.Log;

public class JsLog {
    public static void log(String tag, String msg) {
        Log.d("didi." + tag, String.valueOf(msg));
    }
}

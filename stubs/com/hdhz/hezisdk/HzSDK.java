// Stand-in for the HeZi ad SDK (com.hdhz.hezisdk, not served). The callers use the ProGuard names:
// a() getInstance, a(boolean) debug, b(Context) init, c(Context) start, a(ctx, callback, link)
// report a finished share. There is no ad service here: it only records its state.
package com.hdhz.hezisdk;

import android.content.Context;
import android.util.Log;

public class HzSDK {
    private static final HzSDK INSTANCE = new HzSDK();
    private boolean debug;
    private Context appContext;
    private boolean started;

    public static HzSDK a() {
        return INSTANCE;
    }

    public HzSDK a(boolean debug) {
        this.debug = debug;
        return this;
    }

    public HzSDK b(Context context) {
        appContext = context.getApplicationContext();
        return this;
    }

    public void c(Context context) {
        if (appContext == null) {
            b(context);
        }
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void a(Context context, String shareCallback, String deepLink) {
        if (debug) {
            Log.d("HzSDK", "share done: " + shareCallback + " " + deepLink);
        }
    }
}

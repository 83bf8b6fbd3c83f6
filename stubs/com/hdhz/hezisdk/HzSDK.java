// Stand-in for the HeZi ad SDK (com.hdhz.hezisdk, not served): the SDK singleton (getInstance), set up
// with setDebug, init and start; shareSuccess reports a finished share. There is no ad service here: it
// only records its state.
package com.hdhz.hezisdk;

import android.content.Context;
import android.util.Log;

public class HzSDK {
    private static final HzSDK INSTANCE = new HzSDK();
    private boolean debug;
    private Context appContext;
    private boolean started;

    public static HzSDK getInstance() {
        return INSTANCE;
    }

    public HzSDK setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public HzSDK init(Context context) {
        appContext = context.getApplicationContext();
        return this;
    }

    public void start(Context context) {
        if (appContext == null) {
            init(context);
        }
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public void shareSuccess(Context context, String shareCallback, String deepLink) {
        if (debug) {
            Log.d("HzSDK", "share done: " + shareCallback + " " + deepLink);
        }
    }
}

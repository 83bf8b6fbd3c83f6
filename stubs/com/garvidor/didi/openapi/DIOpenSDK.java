// Stand-in for the DiDi open SDK's entry point (com.garvidor.didi.openapi, not served; only
// webbridge.WebBridge is in the tree): keeps the registered app id and secret.
package com.garvidor.didi.openapi;

import android.content.Context;

public class DIOpenSDK {
    private static Context appContext;
    private static String appId;
    private static String secret;

    public static void registerApp(Context context, String id, String key) {
        appContext = context.getApplicationContext();
        appId = id;
        secret = key;
    }

    public static boolean isRegistered() {
        return appContext != null && appId != null;
    }

    public static String getAppId() {
        return appId;
    }
}

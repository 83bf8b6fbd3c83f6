package com.lannedex.yibang.launch;

import android.content.Context;

import com.lannedex.yibang.base.app.YIApplication;

import standin.server.BackendServer;

/**
 * The app as the start command and the tests run it: before YIApplication starts, the backend stand-in is started
 * on loopback and the app's own dev setting (preferences type=dev, baseUrl) points it there, as
 * MainActivity.showEnvironmentDialog would store it.
 */
public class StandInApp extends YIApplication {
    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        return server;
    }

    @Override
    public void onCreate() {
        getSharedPreferences("lannedex", Context.MODE_PRIVATE).edit()
                .putString("type", "dev")
                .putString("baseUrl", server().baseUrl())
                .commit();
        super.onCreate();
    }
}

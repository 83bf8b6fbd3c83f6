// Stand-in for the Pgyer SDK (not served): PgyUpdateManager. There is no Pgyer service here, so a
// registered listener always hears that no update is available.
package com.pgyersdk.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {
    private static boolean forced;
    private static UpdateManagerListener listener;

    public static void setIsForced(boolean isForced) {
        forced = isForced;
    }

    public static void register(Activity activity, UpdateManagerListener updateListener) {
        listener = updateListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onNoUpdateAvailable();
                }
            }
        });
    }

    public static void unregister() {
        listener = null;
    }
}

/*
 * Sorts the current connection into three codes (-1, 0, 1) by asking ConnectivityManager for the
 * active network.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    /**
     * -1 no connected network, 0 WiFi (or ethernet), 1 any other (mobile) network.
     */
    public static int getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated like having no network, so the method returns
        // -1 instead of failing.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        int type = info.getType();
        // Example: a connected ethernet network returns 0, and a connected mobile or Bluetooth
        // network returns 1.
        return (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) ? 0 : 1;
    }
}

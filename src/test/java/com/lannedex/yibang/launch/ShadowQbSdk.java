package com.lannedex.yibang.launch;

import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim: the X5 SDK's environment set-up downloads its browser core from Tencent's servers, which this host
 * can't and mustn't reach; the app then uses the system WebView, as it does when X5 is not installed. The callback
 * hears that the core did not load.
 */
@Implements(QbSdk.class)
public class ShadowQbSdk {
    @Implementation
    protected static void initX5Environment(Context context, QbSdk.PreInitCallback callback) {
        if (callback != null) {
            callback.onViewInitFinished(false);
        }
    }
}

// Stand-in for the HeZi ad SDK (not served): HzSDKAppLinksBuilder; a(Context), a(scheme) and
// b(url) are the callers' ProGuard names. b returns the deep link: scheme + "?url=" + encoded url.
package com.hdhz.hezisdk.bean;

import android.content.Context;
import android.net.Uri;

public class HzSDKAppLinksBuilder {
    private String scheme = "";

    public HzSDKAppLinksBuilder a(Context context) {
        return this;
    }

    public HzSDKAppLinksBuilder a(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String b(String url) {
        return url == null ? scheme : scheme + "?url=" + Uri.encode(url);
    }
}

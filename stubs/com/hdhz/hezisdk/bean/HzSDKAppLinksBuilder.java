// Stand-in for the HeZi ad SDK (not served): HzSDKAppLinksBuilder; build(url) returns the deep link:
// scheme + "?url=" + encoded url.
package com.hdhz.hezisdk.bean;

import android.content.Context;
import android.net.Uri;

public class HzSDKAppLinksBuilder {
    private String scheme = "";

    public HzSDKAppLinksBuilder setContext(Context context) {
        return this;
    }

    public HzSDKAppLinksBuilder setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String build(String url) {
        return url == null ? scheme : scheme + "?url=" + Uri.encode(url);
    }
}

// Stand-in for the HeZi ad SDK (not served): the banner callbacks; a(view, hasData) reports
// whether the banner got ads.
package com.hdhz.hezisdk.listener;

import android.view.View;

public interface HzSDkBannerListener {
    boolean onBannerClick(View bannerView, int pos, String targetUrl);

    void a(View bannerView, boolean hasData);
}

// Stand-in for the HeZi ad SDK (not served): the banner callbacks; onBannerLoaded(view, hasData)
// reports whether the banner got ads.
package com.hdhz.hezisdk.listener;

import android.view.View;

public interface HzSDkBannerListener {
    boolean onBannerClick(View bannerView, int pos, String targetUrl);

    void onBannerLoaded(View bannerView, boolean hasData);
}

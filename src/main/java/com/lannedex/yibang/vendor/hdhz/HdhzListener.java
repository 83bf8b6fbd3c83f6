package com.lannedex.yibang.vendor.hdhz;

import com.hdhz.hezisdk.listener.HzSDKListener;

/**
 * 盒子广告回调。广告页由 HzSDKBannerView 的点击回调打开 (HzWebViewActivity), 这里不另做处理。
 */
public class HdhzListener extends HzSDKListener {
}

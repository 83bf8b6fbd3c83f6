/*
 * Relative paths for the form POSTs in BaseApiService. They are constants because Retrofit
 * annotations accept only compile-time values.
 */
package com.lannedex.yibang.ui.base.api;

public interface BaseUrl {

    /**
     * 获取地区广告
     */
    String AREA_BANNER_URL = "/app/banner/getAreaBanner.do";

    /**
     * 获取活动详情
     */
    String STATIC_URL = "/app/page/static.do";

    /**
     * 获取用户信息
     */
    String IM_USER_INFO_URL = "/app/openim/getUserInfo.do";

    /**
     * 获取用户在线状态信息
     */
    String USER_STATE_URL = "/app/openim/getUserState.do";
}

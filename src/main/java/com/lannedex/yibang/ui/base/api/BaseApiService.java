/*
 * Declares the Retrofit endpoints used by BaseApiFactory. Four are form-encoded POSTs whose paths
 * come from BaseUrl and whose Map entries become form fields. The fifth is a GET that puts an int
 * user id into the path and takes its headers from the caller. @Keep keeps shrinking tools from
 * removing or renaming this interface, which Retrofit reads by reflection.
 */
package com.lannedex.yibang.ui.base.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.po.vendor.ImUserInfoPo;
import com.lannedex.yibang.ui.base.api.response.BannerRep;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Keep
public interface BaseApiService {

    /**
     * 获取地区广告
     *
     * @param params 请求参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(BaseUrl.AREA_BANNER_URL)
    Observable<ResponseData<BannerRep>> getAreaBanner(@FieldMap Map<String, Object> params);

    /**
     * 获取广告详情静态页面
     *
     * @param params 请求参数
     * @return Observable
     */
    @FormUrlEncoded
    @POST(BaseUrl.STATIC_URL)
    Observable<ResponseData<StaticRep>> getStaticContent(@FieldMap Map<String, Object> params);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST(BaseUrl.IM_USER_INFO_URL)
    Observable<ResponseData<ImUserInfoPo>> getImUserInfo(@FieldMap Map<String, Object> requestParams);

    /**
     * 获取用户在线状态信息
     */
    @FormUrlEncoded
    @POST(BaseUrl.USER_STATE_URL)
    Observable<ResponseData> getUserState(@FieldMap Map<String, Object> requestParams);

    /**
     * 获取用户当前在线状态
     *
     * @param userName       用户帐号
     */
    @GET("/v1/users/{userName}/userstat")
    Observable<String> getUserOnlineStatus(@Path("userName") int userName
            , @HeaderMap Map<String, String> requestHeaders);
}

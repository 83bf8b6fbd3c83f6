/*
 * Declares the home screen's Retrofit endpoints. Each one is a form-encoded POST whose path comes
 * from HomeUrl and whose body fields come from the caller's map, and each returns an RxJava
 * Observable of the wrapped response.
 */
package com.lannedex.yibang.ui.home.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.po.vendor.NewsCategoryPo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.ui.home.api.response.HomeInfoPageData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface HomeApiService {

    /**
     * 获取推荐地区的需求列表
     */
    @POST(HomeUrl.suggestAreaDemandUrl)
    @FormUrlEncoded
    Observable<ResponseData<PageData<Demand>>> getSuggestAreaDemandPage(@FieldMap Map<String, Object> params);

    /**
     * 获取首页头条新闻
     */
    @POST(HomeUrl.appTopNewsUrl)
    @FormUrlEncoded
    Observable<ResponseData<PageData<NewsPo>>> getAppTopNewsList(@FieldMap Map<String, Object> params);

    /**
     * 获取首页新闻
     */
    @POST(HomeUrl.homeNewsUrl)
    @FormUrlEncoded
    Observable<ResponseData<HomeInfoPageData>> getHomeNewsList(@FieldMap Map<String, Object> params);


    @POST(HomeUrl.zakerCategoryUrl)
    @FormUrlEncoded
    Observable<ResponseData<List<NewsCategoryPo>>> getZakerCatoryList(@FieldMap Map<String, Object> params);


}

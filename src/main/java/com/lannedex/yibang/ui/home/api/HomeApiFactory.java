/*
 * Builds ready-to-subscribe RxJava Observables for the home screen's four POST endpoints. Each
 * fetch method gets a HomeApiService from createApiService and calls the matching endpoint. It
 * then chains the shared app-error check and scheduler transformer, so callers only subscribe and
 * handle results or errors.
 */
package com.lannedex.yibang.ui.home.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.po.vendor.NewsCategoryPo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.ui.home.api.response.HomeInfoPageData;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public class HomeApiFactory {

    /**
     * Asks NetWorkManager.getInstance() for the service on every call. This class keeps no
     * reference to it, so whether one instance is reused depends on NetWorkManager alone.
     */
    public static HomeApiService createApiService() {
        NetWorkManager manager = NetWorkManager.getInstance();
        return manager.getService(HomeApiService.class);
    }

    /**
     * Every fetch method follows the same order: build the call from HomeApiService, pass
     * NetwokAppErrorFunction.throwOnAppError() to flatMap, then NetWorkSchedulers.applySchedulers()
     * to compose. params must not be null, and its entries are posted as form fields.
     */
    public static Observable<ResponseData<PageData<Demand>>> fetchSuggestAreaDemands(@NonNull Map<String, Object> params) {
        Observable<ResponseData<PageData<Demand>>> result = createApiService().getSuggestAreaDemandPage(params);
        // flatMap lets the function from throwOnAppError turn each response into whatever
        // Observable it returns. That function can therefore end the stream with an error instead
        // of passing the response on.
        result = result.flatMap(NetwokAppErrorFunction.throwOnAppError());
        // compose wraps everything upstream, including the error check. With Retrofit's RxJava
        // adapter, no request is sent until something subscribes.
        result = result.compose(NetWorkSchedulers.applySchedulers());

        return result;
    }

    public static Observable<ResponseData<PageData<NewsPo>>> fetchAppTopNews(@NonNull Map<String, Object> params) {
        Observable<ResponseData<PageData<NewsPo>>> result = createApiService().getAppTopNewsList(params);
        result = result.flatMap(NetwokAppErrorFunction.throwOnAppError());
        result = result.compose(NetWorkSchedulers.applySchedulers());

        return result;
    }

    public static Observable<ResponseData<HomeInfoPageData>> fetchHomeNews(@NonNull Map<String, Object> params) {
        Observable<ResponseData<HomeInfoPageData>> result = createApiService().getHomeNewsList(params);
        result = result.flatMap(NetwokAppErrorFunction.throwOnAppError());
        result = result.compose(NetWorkSchedulers.applySchedulers());

        return result;
    }

    /**
     * Uses the same chain as the other fetch methods, but the payload is a plain list of
     * categories, not a PageData wrapper.
     */
    public static Observable<ResponseData<List<NewsCategoryPo>>> fetchZakerCategories(@NonNull Map<String, Object> params) {
        Observable<ResponseData<List<NewsCategoryPo>>> result = createApiService().getZakerCatoryList(params);
        result = result.flatMap(NetwokAppErrorFunction.throwOnAppError());
        result = result.compose(NetWorkSchedulers.applySchedulers());

        return result;
    }


}

/*
 * Wraps each Retrofit endpoint of ServiceApiService in a static method that returns a ready
 * Observable. Every method gets the interface proxy through getApiService and calls one endpoint,
 * sending the caller's map as form fields of a POST. Each response then passes through a
 * NetwokAppErrorFunction step via flatMap, and the chain is composed with
 * NetWorkSchedulers.applySchedulers(). The class keeps no state of its own; callers such as the
 * search presenter subscribe, and no request is made before they do. publishService2 and
 * updateService2 are the only ones built with throwOnAppErrorUnless(1601) instead of
 * throwOnAppError.
 */
package com.lannedex.yibang.ui.trade.service.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.chat.api.response.ChatServicePageData;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceDetailResponse;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceLocalRep;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * @Description : 服务相关接口的请求封装
 */
public class ServiceApiFactory {

    /**
     * Nothing is cached here; each wrapper calls this again and uses whatever
     * NetWorkManager.getInstance().getService returns for the interface.
     */
    public static ServiceApiService getApiService() {
        return NetWorkManager.getInstance().getService(ServiceApiService.class);
    }

    /****************************************************************************************************************
     *
     *                                              首页相关接口
     *
     ***************************************************************************************************************/


    /** 获取本地推荐服务 */
    public static Observable<ResponseData<ServiceLocalRep>> fetchLocalService(@NonNull Map<String, Object> params) {
        // Unlike the paging calls, the payload is a single ServiceLocalRep, posted to
        // ServiceUrl.localServicePageUrl.
        return getApiService().getLocalService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取推荐地区服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchSuggestAreaServicePage(@NonNull Map<String, Object> params) {
        // flatMap comes first, so the app-level check sees each raw ResponseData; compose then
        // applies the transformer to the whole chain, including that check.
        return getApiService().getSuggestAreaServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取地区服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchAreaServicePage(@NonNull Map<String, Object> params) {
        // Targets ServiceUrl.areaServicePageUrl and keeps the PageData of ServicePo shape shared
        // by the other service listings.
        return getApiService().getAreaServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取本地资讯分页 */
    public static Observable<ResponseData<PageData<News>>> fetchLocalNewsPage(@NonNull Map<String, Object> params) {
        // Returns pages of News rather than ServicePo, posted to ServiceUrl.localNewsPageUrl.
        return getApiService().getLocalNewsPage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取本地资讯详情 */
    public static Observable<ResponseData<News>> fetchLocalNewsDetail(@NonNull Map<String, Object> params) {
        // A single News item from ServiceUrl.localNewsDetailUrl; which item is returned depends
        // only on the caller's params.
        return getApiService().getLocalNewsDetail(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /****************************************************************************************************************
     *
     *                                              服务大厅相关接口
     *
     ***************************************************************************************************************/


    /** 获取用户服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchUserServicePage(@NonNull Map<String, Object> params) {
        // Posts to ServiceUrl.userServicePageUrl; a Retrofit Observable emits one response per
        // call, so the flatMap step runs once.
        return getApiService().getUserServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取服务大厅服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchServiceList(@NonNull Map<String, Object> params) {
        // The interface method is getServiceList, mapped to ServiceUrl.hallServicePageUrl.
        return getApiService().getServiceList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 搜索服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> searchServicePage2(@NonNull Map<String, Object> params) {
        // ServiceSearchResultPresenter calls this with a map built by RequestData and
        // buildPagedMap; it posts to ServiceUrl.searchServicePageUrl.
        return getApiService().searchServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 发布服务 */
    public static Observable<ResponseData<ServicePo>> publishService2(@NonNull Map<String, Object> params) {
        // Built with throwOnAppErrorUnless(1601) instead of throwOnAppError; what that argument
        // changes is decided inside NetwokAppErrorFunction. The response carries the ServicePo
        // from ServiceUrl.addUserServiceUrl.
        return getApiService().publishService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(1601))
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 修改服务 */
    public static Observable<ResponseData> updateService2(@NonNull Map<String, Object> params) {
        // Shares the throwOnAppErrorUnless(1601) step with publishService2; the ResponseData is
        // raw, so callers get no typed payload.
        return getApiService().updateService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(1601))
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /****************************************************************************************************************
     *
     *                                              服务详情相关接口
     *
     ***************************************************************************************************************/

    /** 获取服务详情 */
    public static Observable<ResponseData<ServiceDetailResponse>> fetchServiceDetail(@NonNull Map<String, Object> params) {
        // The payload is a ServiceDetailResponse from ServiceUrl.serviceDetailUrl, not a
        // ServicePo.
        return getApiService().getServiceDetail(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取用户服务 */
    public static Observable<ResponseData<ServicePo>> fetchUserService(@NonNull Map<String, Object> params) {
        // Returns a single ServicePo, not a page, from ServiceUrl.userServiceUrl.
        return getApiService().getUserService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取暂停服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchSuspendUserServicePage(@NonNull Map<String, Object> params) {
        // Returns pages of ServicePo from ServiceUrl.suspendUserServicePageUrl; no paging keys are
        // added here, so they must already be in params.
        return getApiService().getSuspendUserServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取服务评价分页 */
    public static Observable<ResponseData<PageData<Evaluate>>> fetchServiceEvaluate(@NonNull Map<String, Object> params) {
        // Returns pages of Evaluate from ServiceUrl.serviceEvaluatePageUrl, which sits under an
        // evaluate path rather than the service path.
        return getApiService().getServiceEvaluate(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取同类服务分页 */
    public static Observable<ResponseData<PageData<ServicePo>>> fetchSimilarService(@NonNull Map<String, Object> params) {
        // Returns pages of ServicePo from ServiceUrl.similarServicePageUrl.
        return getApiService().getSimilarService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 添加收藏 */
    public static Observable<ResponseData> addFavoriteService2(@NonNull Map<String, Object> params) {
        // Returns a raw ResponseData, as do the following status-changing calls; subscribers only
        // see a completed response or onError, with no typed body.
        return getApiService().addFavoriteService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 删除收藏 */
    public static Observable<ResponseData> deleteFavoriteService2(@NonNull Map<String, Object> params) {
        // Posts to ServiceUrl.deleteFavoriteUrl; params are sent as given, so any identifying key
        // must already be in the map.
        return getApiService().deleteFavoriteService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 恢复服务 */
    public static Observable<ResponseData> recoveryUserService2(@NonNull Map<String, Object> params) {
        // Posts to ServiceUrl.recoveryUserServiceUrl with the plain throwOnAppError step.
        return getApiService().recoveryUserService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 暂停服务 */
    public static Observable<ResponseData> suspendUserService2(@NonNull Map<String, Object> params) {
        // Posts to ServiceUrl.suspendUserServiceUrl with the plain throwOnAppError step.
        return getApiService().suspendUserService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 删除服务 */
    public static Observable<ResponseData> deleteUserService2(@NonNull Map<String, Object> params) {
        // Posts to ServiceUrl.deleteUserServiceUrl; like the other wrappers it returns a cold
        // Observable, so no request goes out until subscription.
        return getApiService().deleteUserService(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /****************************************************************************************************************
     *
     *                                              消息相关接口
     *
     ***************************************************************************************************************/

    /** 获取聊天用户服务分页 */
    public static Observable<ResponseData<ChatServicePageData<ServicePo>>> fetchChatUserServicePage(@NonNull Map<String, Object> params) {
        // The payload is a ChatServicePageData of ServicePo instead of PageData, from
        // ServiceUrl.chatUserServicePageUrl.
        return getApiService().getChatUserServicePage(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取热门服务分类 */
    public static Observable<ResponseData<List<ServiceCategoryPo>>> fetchHotServiceCategoryList(@NonNull Map<String, Object> params) {
        // Returns a plain List of ServiceCategoryPo, with no paging wrapper, from
        // ServiceUrl.hotServiceCategoryListUrl.
        return getApiService().getHotServiceCategoryList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /** 获取服务大厅服务分类 */
    public static Observable<ResponseData<List<ServiceCategoryPo>>> fetchHallServiceCategoryList(@NonNull Map<String, Object> params) {
        // Returns the same List shape as the hot categories, from
        // ServiceUrl.hallServiceCategoryListUrl.
        return getApiService().getHallServiceCategoryList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }


}

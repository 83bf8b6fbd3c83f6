package com.lannedex.yibang.ui.trade.service.api;

import android.support.annotation.Keep;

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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * InterfaceType : HTTP
 * Description : 服务相关请求
 */
@Keep
public interface ServiceApiService {

    /****************************************************************************************************************
     *
     *                                              首页相关接口
     *
     ***************************************************************************************************************/

    /**
     * 获取本地服务和推荐
     */
    @FormUrlEncoded
    @POST(ServiceUrl.localServicePageUrl)
    Observable<ResponseData<ServiceLocalRep>> getLocalService(@FieldMap Map<String, Object> params);

    /**
     * 获取推荐地区服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.suggestAreaServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getSuggestAreaServicePage(@FieldMap Map<String, Object> params);


    /**
     * 获取地区服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.areaServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getAreaServicePage(@FieldMap Map<String, Object> params);


    /**
     * 获取本地资讯分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.localNewsPageUrl)
    Observable<ResponseData<PageData<News>>> getLocalNewsPage(@FieldMap Map<String, Object> params);

    /**
     * 获取本地资讯详情
     */
    @FormUrlEncoded
    @POST(ServiceUrl.localNewsDetailUrl)
    Observable<ResponseData<News>> getLocalNewsDetail(@FieldMap Map<String, Object> params);

    /****************************************************************************************************************
     *
     *                                              服务大厅相关接口
     *
     ***************************************************************************************************************/

    /**
     * 获取用户的service列表
     */
    @FormUrlEncoded
    @POST(ServiceUrl.userServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getUserServicePage(@FieldMap Map<String, Object> params);

    /**
     * 获取服务大厅服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.hallServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getServiceList(@FieldMap Map<String, Object> params);

    /**
     * 搜索服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.searchServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> searchServicePage(@FieldMap Map<String, Object> params);

    /**
     * 发布服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.addUserServiceUrl)
    Observable<ResponseData<ServicePo>> publishService(@FieldMap Map<String, Object> params);

    /**
     * 修改服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.updateUserServiceUrl)
    Observable<ResponseData> updateService(@FieldMap Map<String, Object> params);


    /****************************************************************************************************************
     *
     *                                              服务详情相关接口
     *
     ***************************************************************************************************************/

    /**
     * 获取服务详情
     */
    @FormUrlEncoded
    @POST(ServiceUrl.serviceDetailUrl)
    Observable<ResponseData<ServiceDetailResponse>> getServiceDetail(@FieldMap Map<String, Object> params);


    /**
     * 获取用户发布的服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.userServiceUrl)
    Observable<ResponseData<ServicePo>> getUserService(@FieldMap Map<String, Object> params);


    /**
     * 获取暂停的用户服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.suspendUserServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getSuspendUserServicePage(@FieldMap Map<String, Object> params);


    /**
     * 获取服务评价分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.serviceEvaluatePageUrl)
    Observable<ResponseData<PageData<Evaluate>>> getServiceEvaluate(@FieldMap Map<String, Object> params);


    /**
     * 获取同类服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.similarServicePageUrl)
    Observable<ResponseData<PageData<ServicePo>>> getSimilarService(@FieldMap Map<String, Object> params);


    /**
     * 关注服务（收藏）
     */
    @FormUrlEncoded
    @POST(ServiceUrl.addFavoriteUrl)
    Observable<ResponseData> addFavoriteService(@FieldMap Map<String, Object> params);


    /**
     * 取消关注服务（取消收藏）
     */
    @FormUrlEncoded
    @POST(ServiceUrl.deleteFavoriteUrl)
    Observable<ResponseData> deleteFavoriteService(@FieldMap Map<String, Object> params);


    /**
     * 恢复暂停服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.recoveryUserServiceUrl)
    Observable<ResponseData> recoveryUserService(@FieldMap Map<String, Object> params);


    /**
     * 暂停服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.suspendUserServiceUrl)
    Observable<ResponseData> suspendUserService(@FieldMap Map<String, Object> params);


    /**
     * 删除服务
     */
    @FormUrlEncoded
    @POST(ServiceUrl.deleteUserServiceUrl)
    Observable<ResponseData> deleteUserService(@FieldMap Map<String, Object> params);

    // ================================= 消息模块网络接口 =====================================

    /**
     * 获取消息用户服务分页
     */
    @FormUrlEncoded
    @POST(ServiceUrl.chatUserServicePageUrl)
    Observable<ResponseData<ChatServicePageData<ServicePo>>> getChatUserServicePage(@FieldMap Map<String, Object> params);

    /**
     * 获取热门服务分类
     */
    @FormUrlEncoded
    @POST(ServiceUrl.hotServiceCategoryListUrl)
    Observable<ResponseData<List<ServiceCategoryPo>>> getHotServiceCategoryList(@FieldMap Map<String, Object> params);

    /**
     * 获取服务大厅服务分类
     */
    @FormUrlEncoded
    @POST(ServiceUrl.hallServiceCategoryListUrl)
    Observable<ResponseData<List<ServiceCategoryPo>>> getHallServiceCategoryList(@FieldMap Map<String, Object> params);

}

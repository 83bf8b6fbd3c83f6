/*
 * Declares the trade module's HTTP calls as a Retrofit interface, covering drafts, emergent demand
 * and service records, the buyer and seller steps of an order, and negotiation applies. Each
 * method sends a form-encoded POST to a path taken from TradeUrl. The request body is built from
 * the caller's params map, and the method returns an RxJava Observable of the ResponseData
 * envelope. List calls wrap their items in PageData, some calls carry one typed object, and the
 * rest return raw ResponseData with untyped data. No state is held here, because Retrofit builds
 * the implementation at runtime from these annotations.
 */
package com.lannedex.yibang.ui.trade.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.po.trade.ApplyPo;
import com.lannedex.yibang.po.trade.DraftPo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.FrequentTopicPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.ui.trade.api.response.EmergentDetailResponse;
import com.lannedex.yibang.ui.trade.api.response.PayInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface TradeApiService {

    /**
     * 添加应急雇员
     */
    @FormUrlEncoded
    @POST(TradeUrl.addAppEmergent)
    Observable<ResponseData<EmergentPo>> addEmergent(@FieldMap Map<String, Object> params);

    /**
     * 添加草稿
     *
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST(TradeUrl.addUserDraft)
    Observable<ResponseData> addUserDraft(@FieldMap Map<String, Object> params);

    /**
     * 修改草稿
     */
    @FormUrlEncoded
    @POST(TradeUrl.updateUserDraft)
    Observable<ResponseData> updateUserDraft(@FieldMap Map<String, Object> params);

    /**
     * 删除草稿
     */
    @FormUrlEncoded
    @POST(TradeUrl.deleteUserDraft)
    Observable<ResponseData> deleteUserDraft(@FieldMap Map<String, Object> params);

    /**
     * 获取草稿
     *
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST(TradeUrl.userDraft)
    Observable<ResponseData<DraftPo>> getUserDraft(@FieldMap Map<String, Object> params);

    /**
     * 获取草稿列表
     *
     * @return 响应数据
     */
    @FormUrlEncoded
    @POST(TradeUrl.userDraftPage)
    Observable<ResponseData<PageData<DraftPo>>> getUserDraftPage(@FieldMap Map<String, Object> params);

    /**
     * 获取常用话题
     */
    @FormUrlEncoded
    @POST(TradeUrl.frequentTopicList)
    Observable<ResponseData<PageData<FrequentTopicPo>>> getFrequentTopicList(@FieldMap Map<String, Object> params);

    /**
     * 评价订单
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.evaluateAppOrder)
    Observable<ResponseData> evaluateAppOrder(@FieldMap Map<String, Object> params);


    /**
     * 查看我的应急需求详情接口
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.getEmergentDemandDetail)
    Observable<ResponseData<EmergentDetailResponse>> getEmergentDemandDetail(@FieldMap Map<String, Object> params);

    /**
     * 查看我的应急服务详情接口
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.getEmergentServiceDetail)
    Observable<ResponseData<EmergentDetailResponse>> getEmergentServiceDetail(@FieldMap Map<String, Object> params);

    /**
     * 获取我的应急详情
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.getUserEmergent)
    Observable<ResponseData<EmergentPo>> getUserEmergent(@FieldMap Map<String, Object> params);


    /**
     * 启动我的应急需求
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.recoveryUserEmergent)
    Observable<ResponseData> recoveryUserEmergent(@FieldMap Map<String, Object> params);

    /**
     * 中止我的应急需求
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.suspendUserEmergent)
    Observable<ResponseData> suspendUserEmergent(@FieldMap Map<String, Object> params);


    /**
     * 获取停工中的用户应急需求
     */
    @FormUrlEncoded
    @POST(TradeUrl.getSuspendUserEmergentDemandPage)
    Observable<ResponseData<PageData<EmergentPo>>> getSuspendUserEmergentDemandPage(@FieldMap Map<String, Object> params);

    /**
     * 获取停工中的用户应急服务
     */
    @FormUrlEncoded
    @POST(TradeUrl.getSuspendUserEmergentServicePage)
    Observable<ResponseData<PageData<EmergentPo>>> getSuspendUserEmergentServicePage(@FieldMap Map<String, Object> params);

    /**
     * 获取进行中的用户应急需求
     */
    @FormUrlEncoded
    @POST(TradeUrl.getUserEmergentDemandPage)
    Observable<ResponseData<PageData<EmergentPo>>> getUserEmergentDemandPage(@FieldMap Map<String, Object> params);

    /**
     * 获取进行中的用户应急服务列表
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.getUserEmergentServicePage)
    Observable<ResponseData<PageData<EmergentPo>>> getUserEmergentServicePage(@FieldMap Map<String, Object> params);



    /**
     * 获取附近的应急雇员列表
     *
     * @return 雇员列表
     */
    @FormUrlEncoded
    @POST(TradeUrl.getNearByEmergentPage)
    Observable<ResponseData<PageData<EmergentPo>>> getNearByEmergentPage(@FieldMap Map<String, Object> params);

    /**
     * 修改应急雇员
     */
    @FormUrlEncoded
    @POST(TradeUrl.updateAppEmergent)
    Observable<ResponseData> updateEmergent(@FieldMap Map<String, Object> params);

    // ====== 订单相关 ======
    /**
     * 卖家拒绝接单
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerRefuseOrder)
    Observable<ResponseData> sellerRefuseOrder(@FieldMap Map<String, Object> params);
    /**
     * 卖家开始服务
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerBeginService)
    Observable<ResponseData> sellerBeginServiceOrder(@FieldMap Map<String, Object> params);

    /**
     * 卖家拒绝退款
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerRefuseRefund)
    Observable<ResponseData> sellerRefuseRefund(@FieldMap Map<String, Object> params);

    /**
     * 卖家同意退款
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerAgreeRefund)
    Observable<ResponseData> sellerAgreeRefund(@FieldMap Map<String, Object> params);

    /**
     * 卖家完成服务
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerFinishService)
    Observable<ResponseData> sellerFinishService(@FieldMap Map<String, Object> params);

    /**
     * 卖家删除订单
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerDeleteOrder)
    Observable<ResponseData> sellerDeleteOrder(@FieldMap Map<String, Object> params);

    /**
     * 卖家订单列表
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerOrderPage)
    Observable<ResponseData<PageData<OrderPo>>> getSellerOrderPage(@FieldMap Map<String, Object> params);

    /**
     * 买家下单
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerPlaceOrder)
    Observable<ResponseData<OrderPo>> buyerPlaceOrder(@FieldMap Map<String, Object> params);

    /**
     * 买家支付订单
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerPayOrder)
    Observable<ResponseData<PayInfoResponse>> buyerPayOrder(@FieldMap Map<String, Object> params);

    /**
     * 获取买家订单列表
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerOrderPage)
    Observable<ResponseData<PageData<OrderPo>>> getBuyerOrderPage(@FieldMap Map<String, Object> params);

    /**
     * 买家取消订单
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerCancelOrder)
    Observable<ResponseData> buyerCancelOrder(@FieldMap Map<String, Object> params);

    /**
     * 买家申请退款
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerApplyRefund)
    Observable<ResponseData> buyerApplyRefund(@FieldMap Map<String, Object> params);

    /**
     * 买家支付尾款
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerPayFinal)
    Observable<ResponseData> buyerPayFinal(@FieldMap Map<String, Object> params);

    /**
     * 买家删除订单
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerDeleteOrder)
    Observable<ResponseData> buyerDeleteOrder(@FieldMap Map<String, Object> params);


    // ====== 协商沟通 ======

    /**
     * 获取用户协商申请状态
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.userApplyStatus)
    Observable<ResponseData> getUserApplyStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取买家协商申请列表
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerApplyPage)
    Observable<ResponseData<PageData<ApplyPo>>> getBuyerApplyPage(@FieldMap Map<String, Object> params);

    /**
     * 获取卖家协商申请列表
     *
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerApplyPage)
    Observable<ResponseData<PageData<ApplyPo>>> getSellerApplyPage(@FieldMap Map<String, Object> params);

    /**
     * 买家同意协商申请
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerAgreeApply)
    Observable<ResponseData<OrderPo>> buyerAgreeApply(@FieldMap Map<String, Object> params);

    /**
     * 买家拒绝协商申请
     */
    @FormUrlEncoded
    @POST(TradeUrl.buyerRefuseApply)
    Observable<ResponseData> buyerRefuseApply(@FieldMap Map<String, Object> params);

    /**
     * 卖家取消协商申请
     */
    @FormUrlEncoded
    @POST(TradeUrl.sellerCancelApply)
    Observable<ResponseData> sellerCancelApply(@FieldMap Map<String, Object> params);


}

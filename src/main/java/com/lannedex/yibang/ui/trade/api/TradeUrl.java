/*
 * Holds the request paths that the @POST annotations in TradeApiService point at, grouped by area:
 * emergent, draft, evaluate, frequent topic, order and trade apply. Each one is a string literal,
 * which makes it a compile-time constant, and Java requires that for an annotation value. Every
 * path starts with a slash and ends in .do. A constant's name does not always match its last path
 * segment; for example, sellerOrderPage maps to getSellerOrderPage.do.
 */
package com.lannedex.yibang.ui.trade.api;

/**
 * Fields of an interface are implicitly public, static and final, so they need no modifiers and no
 * instance of this type is ever made. Compile-time constants are inlined into the classes that use
 * them, so an edited path only changes a request after those classes are recompiled as well. Each
 * of the 39 constants is referenced by exactly one method of TradeApiService, so adding an
 * endpoint takes a constant here and a matching method there.
 */
public interface TradeUrl {

    /** 买家拒绝协商申请 */
    String buyerRefuseApply = "/app/trade/apply/buyerRefuseApply.do";
    /** 买家同意协商申请 */
    String buyerAgreeApply = "/app/trade/apply/buyerAgreeApply.do";
    /** 获取附近的应急雇员列表 */
    String getNearByEmergentPage = "/app/emergent/getNearByEmergentPage.do";
    /** 获取进行中的应急服务列表 */
    String getUserEmergentServicePage = "/app/emergent/getUserEmergentServicePage.do";
    /** 获取停工中的应急服务列表 */
    String getSuspendUserEmergentServicePage = "/app/emergent/getSuspendUserEmergentServicePage.do";
    /** 获取进行中的应急需求列表 */
    String getUserEmergentDemandPage = "/app/emergent/getUserEmergentDemandPage.do";
    /** 获取停工中的应急需求列表 */
    String getSuspendUserEmergentDemandPage = "/app/emergent/getSuspendUserEmergentDemandPage.do";
    /** 中止应急需求 */
    String suspendUserEmergent = "/app/emergent/suspendUserEmergent.do";
    /** 启动应急需求 */
    String recoveryUserEmergent = "/app/emergent/recoveryUserEmergent.do";
    /** 获取我的应急详情 */
    String getUserEmergent = "/app/emergent/getUserEmergent.do";
    /** 查看我的应急服务详情接口 */
    String getEmergentServiceDetail="/app/emergent/getEmergentServiceDetail.do";
    /** 查看我的应急需求详情接口 */
    String getEmergentDemandDetail="/app/emergent/getEmergentDemandDetail.do";
    /** 评价订单 */
    String evaluateAppOrder = "/app/evaluate/evaluateAppOrder.do";
    /** 获取常用话题 */
    String frequentTopicList = "/app/frequentTopic/getAppFrequentTopicList.do";
    /** 获取草稿列表 */
    String userDraftPage = "/app/draft/getUserDraftPage.do";
    /** 获取草稿 */
    String userDraft = "/app/draft/getUserDraft.do";
    /** 添加草稿 */
    String addUserDraft = "/app/draft/addUserDraft.do";
    /** 修改草稿 */
    String updateUserDraft = "/app/draft/updateUserDraft.do";
    /** 删除草稿 */
    String deleteUserDraft = "/app/draft/deleteUserDraft.do";
    /** 添加应急雇员 */
    String addAppEmergent = "/app/emergent/addAppEmergent.do";
    /** 修改应急雇员 */
    String updateAppEmergent = "/app/emergent/updateAppEmergent.do";

    // ======= 订单相关 ========
    /** 卖家拒绝接单 */
    String sellerRefuseOrder = "/app/order/sellerRefuseOrder.do";
    /** 卖家开始服务 */
    String sellerBeginService = "/app/order/sellerBeginService.do";
    /** 卖家拒绝退款 */
    String sellerRefuseRefund = "/app/order/sellerRefuseRefund.do";
    /** 卖家同意退款 */
    String sellerAgreeRefund = "/app/order/sellerAgreeRefund.do";
    /** 卖家完成服务*/
    String sellerFinishService = "/app/order/sellerFinishService.do";
    /** 卖家删除订单*/
    String sellerDeleteOrder = "/app/order/sellerDeleteOrder.do";
    /** 卖家订单列表*/
    String sellerOrderPage = "/app/order/getSellerOrderPage.do";
    /** 买家下单*/
    String buyerPlaceOrder = "/app/order/buyerPlaceOrder.do";
    /** 买家付款*/
    String buyerPayOrder = "/app/order/buyerPayOrder.do";
    /** 买家订单列表*/
    String buyerOrderPage = "/app/order/getBuyerOrderPage.do";
    /** 买家取消订单*/
    String buyerCancelOrder = "/app/order/buyerCancelOrder.do";
    /** 买家申请退款*/
    String buyerApplyRefund = "/app/order/buyerApplyRefund.do";
    /** 买家支付尾款*/
    String buyerPayFinal = "/app/order/buyerPayFinal.do";
    /** 买家删除订单*/
    String buyerDeleteOrder = "/app/order/buyerDeleteOrder.do";
    // ====== 协商沟通 ======
    /** 获取用户协商申请状态 */
    String userApplyStatus = "/app/trade/apply/getUserApplyStatus.do";
    /** 获取买家协商申请列表 */
    String buyerApplyPage = "/app/trade/apply/getBuyerApplyPage.do";
    /** 获取卖家协商申请列表 */
    String sellerApplyPage = "/app/trade/apply/getSellerApplyPage.do";
    /** 卖家取消协商申请 */
    String sellerCancelApply = "/app/trade/apply/sellerCancelApply.do";

}

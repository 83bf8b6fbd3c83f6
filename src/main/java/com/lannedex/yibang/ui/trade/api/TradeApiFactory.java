/*
 * Exposes each TradeApiService call as an Observable, and every method assembles it the same way:
 * fetch the service from the NetWorkManager singleton, call it with the caller's body map, flatMap
 * the ResponseData through a NetwokAppErrorFunction, and compose the ioScheduler transformer from
 * NetWorkSchedulers. flatMap swaps each response for the Observable that function builds from it,
 * so any error it emits reaches the subscriber's onError, which the presenters rely on. Every
 * method uses throwOnAppError except addEmergent2. The maps are passed on untouched, so the
 * request keys are set entirely by callers, such as those using RequestData.
 */
package com.lannedex.yibang.ui.trade.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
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

public class TradeApiFactory {

    /**
     * Each factory method calls this afresh rather than keeping the service in a field, leaving
     * any reuse of the service instance to NetWorkManager.
     */
    public static TradeApiService getTradeApiService() {
        return NetWorkManager.getInstance().getService(TradeApiService.class);
    }

    /**
     * Adds nothing to bodyMap, so paging keys must already be in it; the result is a PageData of
     * DraftPo.
     */
    public static Observable<ResponseData<PageData<DraftPo>>> getUserDraftPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getUserDraftPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DraftPo>>>ioScheduler());
    }

    /**
     * Same chain, with a single DraftPo payload instead of a page.
     */
    public static Observable<ResponseData<DraftPo>> getUserDraft2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getUserDraft(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<DraftPo>>ioScheduler());
    }

    /**
     * Raw ResponseData here means the subscriber learns only whether the call passed the error
     * check, with no typed payload.
     */
    public static Observable<ResponseData> deleteUserDraft2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().deleteUserDraft(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * The only method that passes 1601 to throwOnAppErrorUnless instead of calling
     * throwOnAppError, so a response with that value is handled by a different rule than in the
     * rest of this class.
     */
    public static Observable<ResponseData<EmergentPo>> addEmergent2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().addEmergent(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(1601))
                .compose(NetWorkSchedulers.<ResponseData<EmergentPo>>ioScheduler());
    }

    /**
     * Back to the plain throwOnAppError chain, with an untyped result.
     */
    public static Observable<ResponseData> updateEmergent2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().updateEmergent(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * PublishResultPresenter.submitDraft calls this with a map built from a DraftRequest.
     */
    public static Observable<ResponseData> addUserDraft2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().addUserDraft(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Differs from addUserDraft2 only in the service call it makes.
     */
    public static Observable<ResponseData> updateUserDraft2(@NonNull Map<String, Object> bodyMap){
        return getTradeApiService().updateUserDraft(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * This and the order actions that follow all return untyped ResponseData, so failures surface
     * only through onError.
     */
    public static Observable<ResponseData> sellerRefuseOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerRefuseOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Another untyped order action; any order id it needs must be put into bodyMap by the caller.
     */
    public static Observable<ResponseData> sellerBeginServiceOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerBeginServiceOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData> buyerApplyRefund2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerApplyRefund(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Refusing and agreeing to a refund differ only in which service method they call.
     */
    public static Observable<ResponseData> sellerRefuseRefund2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerRefuseRefund(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData> sellerAgreeRefund2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerAgreeRefund(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData> sellerFinishService2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerFinishService(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Buyer and seller deletes are separate service calls sharing the same chain.
     */
    public static Observable<ResponseData> buyerDeleteOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerDeleteOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData> sellerDeleteOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerDeleteOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Cancel follows the same untyped chain as the delete calls above.
     */
    public static Observable<ResponseData> buyerCancelOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerCancelOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * The final-payment call returns untyped ResponseData, unlike buyerPayOrder2, which yields a
     * PayInfoResponse.
     */
    public static Observable<ResponseData> buyerPayFinal2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerPayFinal(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Seller and buyer order pages share the PageData<OrderPo> type and differ only in the service
     * method.
     */
    public static Observable<ResponseData<PageData<OrderPo>>> getSellerOrderPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getSellerOrderPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<OrderPo>>>ioScheduler());
    }

    public static Observable<ResponseData<PageData<OrderPo>>> getBuyerOrderPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getBuyerOrderPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<OrderPo>>>ioScheduler());
    }

    /**
     * Frequent topics also come back as a PageData, here of FrequentTopicPo.
     */
    public static Observable<ResponseData<PageData<FrequentTopicPo>>> getFrequentTopicList2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getFrequentTopicList(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<FrequentTopicPo>>>ioScheduler());
    }

    /**
     * Buyer-side apply page, with the same payload type as getSellerApplyPage2 below.
     */
    public static Observable<ResponseData<PageData<ApplyPo>>> getBuyerApplyPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getBuyerApplyPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<ApplyPo>>>ioScheduler());
    }

    /**
     * MyApplyPresenter.loadMyApplies calls this with buildPagedMap(pageNum) and reads pageNum,
     * userHeadList and pageRows from the result.
     */
    public static Observable<ResponseData<PageData<ApplyPo>>> getSellerApplyPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getSellerApplyPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<ApplyPo>>>ioScheduler());
    }

    /**
     * MyApplyPresenter.cancelApply sends only applyTradeId in this map.
     */
    public static Observable<ResponseData> sellerCancelApply2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().sellerCancelApply(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Refusing returns untyped ResponseData, while agreeing below returns an OrderPo.
     */
    public static Observable<ResponseData> buyerRefuseApply2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerRefuseApply(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData<OrderPo>> buyerAgreeApply2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().buyerAgreeApply(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<OrderPo>>ioScheduler());
    }

    /**
     * The emergent page queries here all share PageData<EmergentPo>, each with its own service
     * call.
     */
    public static Observable<ResponseData<PageData<EmergentPo>>> getNearByEmergentPage2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getNearByEmergentPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<EmergentPo>>>ioScheduler());
    }

    /**
     * Service and demand pages each have a suspended counterpart below, making four queries with
     * one payload type.
     */
    public static Observable<ResponseData<PageData<EmergentPo>>> getUserEmergentServicePage2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getUserEmergentServicePage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<EmergentPo>>>ioScheduler());
    }

    public static Observable<ResponseData<PageData<EmergentPo>>> getSuspendUserEmergentServicePage2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getSuspendUserEmergentServicePage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<EmergentPo>>>ioScheduler());
    }

    public static Observable<ResponseData<PageData<EmergentPo>>> getUserEmergentDemandPage2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getUserEmergentDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<EmergentPo>>>ioScheduler());
    }

    public static Observable<ResponseData<PageData<EmergentPo>>> getSuspendUserEmergentDemandPage2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getSuspendUserEmergentDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<EmergentPo>>>ioScheduler());
    }

    /**
     * Suspend and recovery calls return untyped ResponseData.
     */
    public static Observable<ResponseData> suspendUserEmergent2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().suspendUserEmergent(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    public static Observable<ResponseData> recoveryUserEmergent2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().recoveryUserEmergent(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * A single EmergentPo rather than a page.
     */
    public static Observable<ResponseData<EmergentPo>> getUserEmergent2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getUserEmergent(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<EmergentPo>>ioScheduler());
    }

    /**
     * Service detail and demand detail share EmergentDetailResponse and differ only in the service
     * call.
     */
    public static Observable<ResponseData<EmergentDetailResponse>> getEmergentServiceDetail2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getEmergentServiceDetail(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<EmergentDetailResponse>>ioScheduler());
    }

    public static Observable<ResponseData<EmergentDetailResponse>> getEmergentDemandDetail2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().getEmergentDemandDetail(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<EmergentDetailResponse>>ioScheduler());
    }

    /**
     * Returns an OrderPo payload, the same type that buyerAgreeApply2 returns.
     */
    public static Observable<ResponseData<OrderPo>> buyerPlaceOrder3(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().buyerPlaceOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<OrderPo>>ioScheduler());
    }

    /**
     * Payment data arrives as a PayInfoResponse, which callers read in onNext once the error check
     * has passed.
     */
    public static Observable<ResponseData<PayInfoResponse>> buyerPayOrder2(@NonNull  Map<String, Object> bodyMap) {
        return getTradeApiService().buyerPayOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PayInfoResponse>>ioScheduler());
    }

    /**
     * Untyped ResponseData, so whatever status the server sends is not available to callers as a
     * typed field.
     */
    public static Observable<ResponseData> getUserApplyStatus2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().getUserApplyStatus(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * The last of the untyped calls, built with the same chain as the rest.
     */
    public static Observable<ResponseData> evaluateAppOrder2(@NonNull Map<String, Object> bodyMap) {
        return getTradeApiService().evaluateAppOrder(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }
}

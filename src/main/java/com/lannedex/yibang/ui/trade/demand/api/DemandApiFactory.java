/*
 * Turns each DemandApiService endpoint into a ready-to-subscribe Observable: every static method
 * takes the form map, calls the matching service method, sends the response through a
 * NetwokAppErrorFunction flatMap and then applies the ioScheduler transformer. Callers such as the
 * demand list and search presenters build the map, subscribe, and get the service's response types
 * unchanged.
 */
package com.lannedex.yibang.ui.trade.demand.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.ui.trade.demand.api.response.DemandDetailResponse;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Static wrappers around DemandApiService, in the form of TradeApiFactory: NetwokAppErrorFunction
 * first, then NetWorkSchedulers.ioScheduler(). Publishing lets code 1601 through to the presenter.
 */
public class DemandApiFactory {

    /**
     * Fetches the service from the NetWorkManager singleton on each call; nothing is cached in
     * this class.
     */
    public static DemandApiService getDemandApiService() {
        return NetWorkManager.getInstance().getService(DemandApiService.class);
    }

    /**
     * Creation returns the new demand as a DemandPo and shares its error rule with
     * updateUserDemand2, not with the reads below.
     */
    public static Observable<ResponseData<DemandPo>> addUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().addUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(1601))
                .compose(NetWorkSchedulers.<ResponseData<DemandPo>>ioScheduler());
    }

    /**
     * Declared with raw ResponseData and no type argument, so no typed payload is exposed to the
     * caller.
     */
    public static Observable<ResponseData> updateUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().updateUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppErrorUnless(1601))
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * From here on every method uses the plain throwOnAppError() function, with no excepted code.
     */
    public static Observable<ResponseData<DemandPo>> getUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<DemandPo>>ioScheduler());
    }

    /**
     * Detail comes back as DemandDetailResponse rather than DemandPo.
     */
    public static Observable<ResponseData<DemandDetailResponse>> getDemandDetail2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getDemandDetail(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<DemandDetailResponse>>ioScheduler());
    }

    /**
     * Hall page used by DemandListPresenter; rows arrive as DemandPo inside PageData.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> getHallDemandPage2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getHallDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * Search page used by DemandSearchResultPresenter, with the same PageData<DemandPo> shape as
     * the hall.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> searchDemandPage2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().searchDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * The only paged method whose rows are the domain type Demand instead of DemandPo.
     */
    public static Observable<ResponseData<PageData<Demand>>> getAreaDemandPage2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getAreaDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<Demand>>>ioScheduler());
    }

    /**
     * Suggested area demands, typed like the hall rather than like getAreaDemandPage2.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> getSuggestAreaDemandPage2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getSuggestAreaDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * Wraps getSimilarDemand, which posts to the getSimilarDemandPage URL.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> getSimilarDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getSimilarDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * Paged counterpart of getUserDemand2, returning PageData<DemandPo>.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> getUserDemandPage2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getUserDemandPage(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * Calls getCancelUserDemandList, whose endpoint constant is
     * DemandUrl.getSuspendUserDemandPage.
     */
    public static Observable<ResponseData<PageData<DemandPo>>> getCancelUserDemandList2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().getCancelUserDemandList(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData<PageData<DemandPo>>>ioScheduler());
    }

    /**
     * Suspend, recover and delete all return untyped ResponseData and use the same error function.
     */
    public static Observable<ResponseData> suspendUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().suspendUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Counterpart of suspendUserDemand2, with the same error rule and return type.
     */
    public static Observable<ResponseData> recoveryUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().recoveryUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Deletion, built exactly like suspend and recover.
     */
    public static Observable<ResponseData> deleteUserDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().deleteUserDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Follow and unfollow are separate endpoints rather than one call with a type field.
     */
    public static Observable<ResponseData> followDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().followDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Unfollow counterpart of followDemand2.
     */
    public static Observable<ResponseData> unFollowDemand2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().unFollowDemand(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }

    /**
     * Seller application, the last wrapper, built the same way as the rest.
     */
    public static Observable<ResponseData> sellerApply2(@NonNull Map<String, Object> bodyMap) {
        return getDemandApiService().sellerApply(bodyMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.<ResponseData>ioScheduler());
    }
}

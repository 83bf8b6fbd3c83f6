/*
 * Retrofit interface for the demand endpoints: every method is a form-encoded POST whose fields
 * come from the caller's map and whose reply is an RxJava Observable of ResponseData. The paths
 * are DemandUrl constants, and DemandApiFactory obtains the implementation through NetWorkManager
 * and wraps each call.
 */
package com.lannedex.yibang.ui.trade.demand.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.ui.trade.demand.api.response.DemandDetailResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface DemandApiService {

    @FormUrlEncoded
    @POST(DemandUrl.addUserDemand)
    Observable<ResponseData<DemandPo>> addUserDemand(@FieldMap Map<String, Object> params);

    /**
     * Declared with raw ResponseData, like the status-change endpoints further down.
     */
    @FormUrlEncoded
    @POST(DemandUrl.updateUserDemand)
    Observable<ResponseData> updateUserDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.getUserDemand)
    Observable<ResponseData<DemandPo>> getUserDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.getDemandDetail)
    Observable<ResponseData<DemandDetailResponse>> getDemandDetail(@FieldMap Map<String, Object> params);

    /**
     * Hall and search share one response shape, so the two presenters convert rows the same way.
     */
    @FormUrlEncoded
    @POST(DemandUrl.getHallDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> getHallDemandPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.searchDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> searchDemandPage(@FieldMap Map<String, Object> params);

    /**
     * The only endpoint whose rows deserialize to Demand rather than DemandPo.
     */
    @FormUrlEncoded
    @POST(DemandUrl.getAreaDemandPage)
    Observable<ResponseData<PageData<Demand>>> getAreaDemandPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.getSuggestAreaDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> getSuggestAreaDemandPage(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.getSimilarDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> getSimilarDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.getUserDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> getUserDemandPage(@FieldMap Map<String, Object> params);

    /**
     * Method name and URL constant differ: getCancelUserDemandList posts to
     * getSuspendUserDemandPage.
     */
    @FormUrlEncoded
    @POST(DemandUrl.getSuspendUserDemandPage)
    Observable<ResponseData<PageData<DemandPo>>> getCancelUserDemandList(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.suspendUserDemand)
    Observable<ResponseData> suspendUserDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.recoveryUserDemand)
    Observable<ResponseData> recoveryUserDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.deleteUserDemand)
    Observable<ResponseData> deleteUserDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.followDemand)
    Observable<ResponseData> followDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.unFollowDemand)
    Observable<ResponseData> unFollowDemand(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(DemandUrl.sellerApply)
    Observable<ResponseData> sellerApply(@FieldMap Map<String, Object> params);
}

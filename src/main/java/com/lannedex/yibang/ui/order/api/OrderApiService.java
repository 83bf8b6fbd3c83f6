/*
 * Declares the Retrofit endpoint that posts a field map, form-encoded, to the buyer place-order
 * path.
 */
package com.lannedex.yibang.ui.order.api;

import android.support.annotation.Keep;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.po.trade.OrderPo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit reads this interface and its annotations reflectively, so it is kept through code
 * shrinking.
 */
@Keep
public interface OrderApiService {

    /**
     * Each map entry becomes one form field; Retrofit rejects null keys or values in a FieldMap.
     */
    @FormUrlEncoded
    @POST(OrderUrl.buyerPlaceOrderPath)
    Observable<ResponseData<OrderPo>> buyerPlaceOrder(@FieldMap Map<String, Object> body);

}

/*
 * Obtains the order API service from the shared NetWorkManager and wraps the buyer place-order
 * call in a ready-to-subscribe Observable.
 */
package com.lannedex.yibang.ui.order.api;

import android.support.annotation.NonNull;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.po.trade.OrderPo;

import io.reactivex.Observable;

import java.util.Map;

public class OrderApiFactory {

    private static Object apiInstance;

    public static OrderApiService createOrderApiService() {
        return NetWorkManager.getInstance().getService(OrderApiService.class);
    }

    /**
     * Each ResponseData first goes through NetwokAppErrorFunction.throwOnAppError via flatMap, and
     * only then are the shared schedulers from NetWorkSchedulers applied to whatever that step
     * emits.
     */
    public static Observable<ResponseData<OrderPo>> buyerPlaceOrder(@NonNull Map<String, Object> body) {
        return createOrderApiService()
                .buyerPlaceOrder(body)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }
}

/*
 * Holds endpoint paths as compile-time constants usable inside request annotations.
 */
package com.lannedex.yibang.ui.order.api;

public interface OrderUrl {

    /**
     * 发单人-下单接口
     */
    String buyerPlaceOrderPath = "/app/order/buyerPlaceOrder.do";

}

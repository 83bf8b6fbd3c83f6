/*
 * Request bean for paying one order, holding the order id and a payment string. The payment
 * accessors implement IPayRequest, so code typed on that interface can read and set them. The
 * boxed order id may stay null.
 */
package com.lannedex.yibang.ui.chat.api.request;

import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;

/**
 * 订单支付请求 (buyerPayOrder)
 */
public class PayRequest implements IPayRequest {

    private Integer appOrderId;
    private String payment;

    public Integer getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(Integer appOrderId) {
        this.appOrderId = appOrderId;
    }

    @Override
    public String getPayment() {
        return payment;
    }

    @Override
    public void setPayment(String payment) {
        this.payment = payment;
    }
}

/*
 * Holds payment data as a mutable bean: trade info and payment as strings, plus a boxed app order
 * id that stays null until set.
 */
package com.lannedex.yibang.ui.trade.api.response;

public class PayInfoResponse {
    private String tradeInfo;
    private String payment;
    private Integer appOrderId;

    public String getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(String tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public Integer getAppOrderId() {
        return appOrderId;
    }

    public void setAppOrderId(Integer appOrderId) {
        this.appOrderId = appOrderId;
    }
}

/*
 * Mutable request holder for a share-plan order, with no checks on its values; each getter returns
 * what its setter last stored.
 */
package com.lannedex.yibang.base.network.entities.request.share;

public class ShareOrderRequest {
    /**
     * Boxed Integer, so an id that was never set stays null instead of reading as 0.
     */
    private Integer sharePlanId;
    private String payment;
    private String payPassword;

    public Integer getSharePlanId() {
        return sharePlanId;
    }

    public void setSharePlanId(Integer sharePlanId) {
        this.sharePlanId = sharePlanId;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}

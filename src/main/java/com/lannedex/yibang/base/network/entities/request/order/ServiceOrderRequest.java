/*
 * Collects the inputs for placing or paying a service order, from service id and quantity to buyer
 * contact, payment choice and password, as plain getter and setter pairs. Although it has
 * getPayment and setPayment, it does not implement the payment interface, so it cannot be passed
 * where that type is required.
 */
package com.lannedex.yibang.base.network.entities.request.order;

public class ServiceOrderRequest {

    private Integer serviceId;

    /**
     * The quantity is an Integer with no lower bound enforced, so zero, negative or null values
     * pass through.
     */
    private Integer tradeNum;

    /**
     * The expected service time is a Long with no unit stated here, and the class stores whatever
     * number the caller sets.
     */
    private Long expectServiceTime;

    private String buyerMobile;

    private String buyerMessage;

    private String payment;

    private String payPassword;

    private Integer serviceOrderId;

    private Integer shareTaskId;

    public Integer getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(Integer serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public Integer getServiceId() {
        return serviceId;
    }

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public Integer getTradeNum() {
        return tradeNum;
    }

    public void setTradeNum(Integer tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getExpectServiceTime() {
        return expectServiceTime;
    }

    public void setExpectServiceTime(Long expectServiceTime) {
        this.expectServiceTime = expectServiceTime;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public String getBuyerMessage() {
        return buyerMessage;
    }

    public void setBuyerMessage(String buyerMessage) {
        this.buyerMessage = buyerMessage;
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

    public Integer getShareTaskId() {
        return shareTaskId;
    }

    public void setShareTaskId(Integer shareTaskId) {
        this.shareTaskId = shareTaskId;
    }
}

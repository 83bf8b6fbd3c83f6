/*
 * Records one balance movement of a user as a serializable mutable bean: amount, payment and
 * direction codes, counterpart user, trade type and status, order number and times. The accessors
 * only store and return values.
 */
package com.lannedex.yibang.domain.user;

import java.io.Serializable;
import java.math.BigDecimal;

public class UserMoneyFlow implements Serializable {

    private Integer flowId;

    private Integer userId;

    private Integer targetUserId;

    private String flowDesc;

    private BigDecimal flowAmount;

    private Integer flowPayment;

    /**
     * flowDirection is a raw integer code; this class does not apply it to the sign of flowAmount.
     */
    private Integer flowDirection;

    /**
     * userBalance is an Integer, so unlike the BigDecimal flowAmount it carries whole numbers
     * only.
     */
    private Integer userBalance;

    /**
     * A primitive int behind Integer accessors: it reads 0 until set, getAppTradeType boxes it,
     * and passing null to setAppTradeType throws NullPointerException when the value is unboxed.
     */
    private int appTradeType;

    private Integer appTradeStatus;

    /**
     * The create and update times are primitive longs, so an unset time reads as 0 and not null.
     */
    private long flowCreateTime;

    private long flowUpdateTime;

    /**
     * The order number is a plain string; no link to an order object is kept here.
     */
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getFlowId() {
        return flowId;
    }

    public void setFlowId(Integer flowId) {
        this.flowId = flowId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getFlowDesc() {
        return flowDesc;
    }

    public void setFlowDesc(String flowDesc) {
        this.flowDesc = flowDesc;
    }

    public Integer getFlowPayment() {
        return flowPayment;
    }

    public void setFlowPayment(Integer flowPayment) {
        this.flowPayment = flowPayment;
    }

    public BigDecimal getFlowAmount() {
        return flowAmount;
    }

    public void setFlowAmount(BigDecimal flowAmount) {
        this.flowAmount = flowAmount;
    }

    public Integer getFlowDirection() {
        return flowDirection;
    }

    public void setFlowDirection(Integer flowDirection) {
        this.flowDirection = flowDirection;
    }

    public Integer getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(Integer userBalance) {
        this.userBalance = userBalance;
    }

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Integer getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(Integer appTradeType) {
        this.appTradeType = appTradeType;
    }

    public Integer getAppTradeStatus() {
        return appTradeStatus;
    }

    public void setAppTradeStatus(Integer appTradeStatus) {
        this.appTradeStatus = appTradeStatus;
    }

    public long getFlowCreateTime() {
        return flowCreateTime;
    }

    public void setFlowCreateTime(long flowCreateTime) {
        this.flowCreateTime = flowCreateTime;
    }

    public long getFlowUpdateTime() {
        return flowUpdateTime;
    }

    public void setFlowUpdateTime(long flowUpdateTime) {
        this.flowUpdateTime = flowUpdateTime;
    }
}

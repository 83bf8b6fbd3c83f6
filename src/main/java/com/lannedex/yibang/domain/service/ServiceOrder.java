/*
 * Carries one order placed for a service as a plain mutable bean. Every field starts as null and
 * is read and written only through its own getter and setter, with no validation, defaults or
 * derived values. Several fields repeat names and types from Service, such as serviceId,
 * serviceTitle, serviceHeadPhoto, servicePrice and serviceUnit, but nothing here links the two
 * objects, so each holds only what its caller sets. Unlike Service, it overrides neither equals
 * nor hashCode, so two orders compare by reference, and it is not Serializable.
 */
package com.lannedex.yibang.domain.service;

import java.math.BigDecimal;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field must be
 * filled by setters.
 */
public class ServiceOrder {

    private Integer serviceOrderId;
    private Integer serviceId;
    /**
     * The order number is a String kept separately from the Integer serviceOrderId. Neither value
     * is generated or checked here.
     */
    private String serviceOrderNo;
    private Integer serviceCategory;
    private String serviceTitle;
    private String serviceHeadPhoto;
    /**
     * Price and unit are held here as their own values. Changing the related Service object later
     * does not update them.
     */
    private BigDecimal servicePrice;
    private String serviceUnit;
    /**
     * orderTradeNum and orderTradeAmount are stored independently. Nothing here computes the
     * amount from servicePrice and the count, so a caller that changes one has to keep the other
     * in step itself.
     */
    private Integer orderTradeNum;
    private BigDecimal orderTradeAmount;
    /**
     * Status, end type, payment and refund status are bare Integer codes. This class has no
     * constants or checks for them, so it accepts any value, including null.
     */
    private Integer orderStatus;
    private Integer orderEndType;
    private Integer orderPayment;
    private Integer orderRefundStatus;
    /**
     * Buyer and seller are separate user ids. Nothing here checks that they differ or that either
     * is set.
     */
    private Integer buyerUserId;
    private Integer sellerUserId;
    /**
     * Each side's evaluation id is its own nullable Integer and is set independently of the other.
     */
    private Integer sellerEvaluateId;
    private Integer buyerEvaluateId;
    private Integer orderDelay;
    /**
     * End, create and expire times are boxed Long values with no unit or ordering check here.
     * Unboxing one that was never set throws a NullPointerException.
     */
    private Long orderEndTime;
    private Long orderCreateTime;
    private Long orderExpireTime;
    private String buyerMobile;
    private String buyerMessage;
    /**
     * Also a boxed Long, so it stays null when no expected service time was set.
     */
    private Long buyerExpectServiceTime;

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

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
    }

    public Integer getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(Integer serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceHeadPhoto() {
        return serviceHeadPhoto;
    }

    public void setServiceHeadPhoto(String serviceHeadPhoto) {
        this.serviceHeadPhoto = serviceHeadPhoto;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServiceUnit() {
        return serviceUnit;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public Integer getOrderTradeNum() {
        return orderTradeNum;
    }

    public void setOrderTradeNum(Integer orderTradeNum) {
        this.orderTradeNum = orderTradeNum;
    }

    public BigDecimal getOrderTradeAmount() {
        return orderTradeAmount;
    }

    public void setOrderTradeAmount(BigDecimal orderTradeAmount) {
        this.orderTradeAmount = orderTradeAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderEndType() {
        return orderEndType;
    }

    public void setOrderEndType(Integer orderEndType) {
        this.orderEndType = orderEndType;
    }

    public Integer getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(Integer orderPayment) {
        this.orderPayment = orderPayment;
    }

    public Integer getOrderRefundStatus() {
        return orderRefundStatus;
    }

    public void setOrderRefundStatus(Integer orderRefundStatus) {
        this.orderRefundStatus = orderRefundStatus;
    }

    public Integer getBuyerUserId() {
        return buyerUserId;
    }

    public void setBuyerUserId(Integer buyerUserId) {
        this.buyerUserId = buyerUserId;
    }

    public Integer getSellerUserId() {
        return sellerUserId;
    }

    public void setSellerUserId(Integer sellerUserId) {
        this.sellerUserId = sellerUserId;
    }

    public Integer getSellerEvaluateId() {
        return sellerEvaluateId;
    }

    public void setSellerEvaluateId(Integer sellerEvaluateId) {
        this.sellerEvaluateId = sellerEvaluateId;
    }

    public Integer getBuyerEvaluateId() {
        return buyerEvaluateId;
    }

    public void setBuyerEvaluateId(Integer buyerEvaluateId) {
        this.buyerEvaluateId = buyerEvaluateId;
    }

    public Integer getOrderDelay() {
        return orderDelay;
    }

    public void setOrderDelay(Integer orderDelay) {
        this.orderDelay = orderDelay;
    }

    public Long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(Long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public Long getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Long orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Long getOrderExpireTime() {
        return orderExpireTime;
    }

    public void setOrderExpireTime(Long orderExpireTime) {
        this.orderExpireTime = orderExpireTime;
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

    public Long getBuyerExpectServiceTime() {
        return buyerExpectServiceTime;
    }

    public void setBuyerExpectServiceTime(Long buyerExpectServiceTime) {
        this.buyerExpectServiceTime = buyerExpectServiceTime;
    }
}

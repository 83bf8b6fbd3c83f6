/*
 * Carries one order's data as a serializable mutable bean: the ids that link the trade, category,
 * buyer, seller and both evaluations, plus prices, status codes and time stamps. Getters and
 * setters only copy references, so the class keeps no relation between fields, and whatever fills
 * an instance decides whether it is consistent.
 */
package com.lannedex.yibang.domain.trade;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implementing Serializable lets an instance be written out whole, which works because every field
 * type used here (Integer, Long, String, BigDecimal) is itself serializable.
 */
public class OrderDo implements Serializable {

    private Integer id;//订单ID

    private String orderNo;//订单号

    private Integer tradeId;//商品ID

    private Integer categoryId;//类目ID

    private String categoryName;//类目名称

    private String tradeTitle;//交易标题

    /**
     * Prices use BigDecimal, so amounts keep exact decimal digits: adding 0.10 and 0.20 gives
     * exactly 0.30, not a binary approximation.
     */
    private BigDecimal tradePrice;//交易价格

    private BigDecimal orderPrice;//订单总价

    /**
     * The display string is stored on its own and is not derived from orderPrice, so changing the
     * price through setOrderPrice leaves this text as it was; both must be set together.
     */
    private String orderPriceStr;//价格字符串显示

    /**
     * Status, end type, payment and refund status are raw integer codes: this class defines no
     * constants and checks no range, so it accepts any Integer or null.
     */
    private Integer orderStatus;//订单状态

    private Integer orderEndType;//订单结束类型

    private Integer orderPayment;//支付方式

    private Integer orderRefundStatus;//退款状态

    private Integer buyerUserId;

    private Integer sellerUserId;

    private Integer sellerEvaluateId;

    private Integer buyerEvaluateId;

    /**
     * The three times are boxed Longs that stay null until set; this class does not fix the unit
     * of the stored number.
     */
    private Long orderEndTime;

    private Long orderCreateTime;

    private Long orderExpireTime;

    /**
     * time is a separate string and is not computed from any of the Long time fields.
     */
    private String time;

    private String buyerMobile;

    /**
     * orderType is another raw code, null until set.
     */
    private Integer orderType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getTradeId() {
        return tradeId;
    }

    public void setTradeId(Integer tradeId) {
        this.tradeId = tradeId;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public BigDecimal getTradePrice() {
        return tradePrice;
    }

    public void setTradePrice(BigDecimal tradePrice) {
        this.tradePrice = tradePrice;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getOrderPriceStr() {
        return orderPriceStr;
    }

    public void setOrderPriceStr(String orderPriceStr) {
        this.orderPriceStr = orderPriceStr;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBuyerMobile() {
        return buyerMobile;
    }

    public void setBuyerMobile(String buyerMobile) {
        this.buyerMobile = buyerMobile;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }
}

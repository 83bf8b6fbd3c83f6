/*
 * Holds one order placed against a demand as a mutable bean. It holds the demand's id, title,
 * category and cover, the demander and helper user ids with an evaluation id and a delete flag for
 * each, the reward, discount and actual amounts, the payment code, city and district, status,
 * end-type and refund codes, and a set of Long timestamps. Each field has a plain getter and
 * setter with no checks across fields. No equals or hashCode is defined, so unlike Demand, two
 * orders with the same demandOrderId are distinct keys in sets and maps.
 */
package com.lannedex.yibang.domain.demand;

import java.math.BigDecimal;

/**
 * Does not implement Serializable, unlike Demand, so instances cannot go through Java object
 * serialization as they are.
 */
public class DemandOrder {
    /**
     * 主键
     */
    private Integer demandOrderId;

    /**
     * 需求订单号
     */
    private String demandOrderNo;

    /**
     * 需求id
     */
    private Integer demandId;
    
    /**
     * 需求标题
     */
    private String demandTitle;

    /**
     * 需求类型
     */
    private Integer demandCategory;
    
    
    /**
     * 需求封面
     */
    private String demandHeadPhoto;

    /**
     * 需求方id
     */
    private Integer demanderUserId;

    /**
     * 需求方评价id
     */
    private Integer demanderEvaluateId;

    /**
     * 需求方是否删除订单
     */
    private Integer demanderDelete;

    /**
     * 帮助方id
     */
    private Integer helperUserId;

    /**
     * 帮助方评价id
     */
    private Integer helperEvaluateId;

    /**
     * 帮助方是否删除订单
     */
    private Integer helperDelete;

    /**
     * 开价
     */
    private BigDecimal orderReward;

    /**
     * 优惠金额
     */
    private BigDecimal orderDiscountAmount;

    /**
     * 实付款
     */
    private BigDecimal orderActualAmount;

    /**
     * 支付方式
     */
    private Integer orderPayment;

    /**
     * 市
     */
    private String orderCity;

    /**
     * 区
     */
    private String orderDistrict;
    

    /**
     * 订单状态
     */
    private Integer orderStatus;

    /**
     * 结束方式
     */
    private Integer orderEndType;

    /**
     * 退款状态
     */
    private Integer orderRefundStatus;

    /**
     * 延时
     */
    private Integer orderDelay;

    /**
     * 创建时间
     */
    private Long orderCreateTime;
    
    /**
     * 过期时间
     */
    private Long orderExpireTime;
    
    /**
     * 支付完成时间
     */
    private Long orderPayTime;
    
    /**
     * 接单时间
     */
    private Long orderHelpTime;
    
    /**
     * 完结时间
     */
    private Long orderEndTime;
    
    /**
     * 更新时间
     */
    private Long orderUpdateTime;
    
    
    public Integer getDemandOrderId() {
        return demandOrderId;
    }

    public void setDemandOrderId(Integer demandOrderId) {
        this.demandOrderId = demandOrderId;
    }

    /**
     * The order number is a String kept apart from the Integer demandOrderId, and nothing here
     * ties the two together or checks that either is unique.
     */
    public String getDemandOrderNo() {
        return demandOrderNo;
    }

    public void setDemandOrderNo(String demandOrderNo) {
        this.demandOrderNo = demandOrderNo;
    }

    /**
     * Only the demand's id is stored, not a Demand reference; the title, category and head photo
     * are separate copies, so later changes to a Demand object do not reach this order.
     */
    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }
    
    public Integer getDemandCategory() {
        return demandCategory;
    }
    
    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    public String getDemandHeadPhoto() {
        return demandHeadPhoto;
    }
    
    public void setDemandHeadPhoto(String demandHeadPhoto) {
        this.demandHeadPhoto = demandHeadPhoto;
    }

    public Integer getDemanderUserId() {
        return demanderUserId;
    }

    public void setDemanderUserId(Integer demanderUserId) {
        this.demanderUserId = demanderUserId;
    }

    public Integer getDemanderEvaluateId() {
        return demanderEvaluateId;
    }

    public void setDemanderEvaluateId(Integer demanderEvaluateId) {
        this.demanderEvaluateId = demanderEvaluateId;
    }

    /**
     * The demander and helper delete flags are independent Integer fields, so one party can be
     * marked as deleted while the other's flag stays unchanged or null.
     */
    public Integer getDemanderDelete() {
        return demanderDelete;
    }

    public void setDemanderDelete(Integer demanderDelete) {
        this.demanderDelete = demanderDelete;
    }

    public Integer getHelperUserId() {
        return helperUserId;
    }

    public void setHelperUserId(Integer helperUserId) {
        this.helperUserId = helperUserId;
    }

    public Integer getHelperEvaluateId() {
        return helperEvaluateId;
    }

    public void setHelperEvaluateId(Integer helperEvaluateId) {
        this.helperEvaluateId = helperEvaluateId;
    }

    public Integer getHelperDelete() {
        return helperDelete;
    }

    public void setHelperDelete(Integer helperDelete) {
        this.helperDelete = helperDelete;
    }

    /**
     * The three amounts are stored as given; orderActualAmount is never computed here from
     * orderReward minus orderDiscountAmount. For example, a reward of 10.00 with a discount of
     * 2.00 can sit beside any actual amount a caller sets, including null or a negative value.
     */
    public BigDecimal getOrderReward() {
        return orderReward;
    }

    public void setOrderReward(BigDecimal orderReward) {
        this.orderReward = orderReward;
    }

    public BigDecimal getOrderDiscountAmount() {
        return orderDiscountAmount;
    }

    public void setOrderDiscountAmount(BigDecimal orderDiscountAmount) {
        this.orderDiscountAmount = orderDiscountAmount;
    }

    public BigDecimal getOrderActualAmount() {
        return orderActualAmount;
    }

    public void setOrderActualAmount(BigDecimal orderActualAmount) {
        this.orderActualAmount = orderActualAmount;
    }

    /**
     * The payment code, like the status, end-type and refund codes below, is a raw Integer with no
     * enum behind it, so every value including null is accepted.
     */
    public Integer getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(Integer orderPayment) {
        this.orderPayment = orderPayment;
    }

    public String getOrderCity() {
        return orderCity;
    }

    public void setOrderCity(String orderCity) {
        this.orderCity = orderCity;
    }

    public String getOrderDistrict() {
        return orderDistrict;
    }

    public void setOrderDistrict(String orderDistrict) {
        this.orderDistrict = orderDistrict;
    }
    
    /**
     * A boxed Integer that returns null until set, so unboxing it in arithmetic throws
     * NullPointerException.
     */
    public Integer getOrderDelay() {
        return orderDelay;
    }

    public void setOrderDelay(Integer orderDelay) {
        this.orderDelay = orderDelay;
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

    public Integer getOrderRefundStatus() {
        return orderRefundStatus;
    }

    public void setOrderRefundStatus(Integer orderRefundStatus) {
        this.orderRefundStatus = orderRefundStatus;
    }

    /**
     * All the order timestamps are boxed Long values that stay null until their setter runs. No
     * unit or order is enforced among them, so an end time earlier than the create time is stored
     * without complaint.
     */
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

    public Long getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(Long orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public Long getOrderHelpTime() {
        return orderHelpTime;
    }

    public void setOrderHelpTime(Long orderHelpTime) {
        this.orderHelpTime = orderHelpTime;
    }
    
    public Long getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(Long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public Long getOrderUpdateTime() {
        return orderUpdateTime;
    }

    public void setOrderUpdateTime(Long orderUpdateTime) {
        this.orderUpdateTime = orderUpdateTime;
    }
    
}

/*
 * Holds the fields of one plan share order in a mutable holder. Each private field is read and
 * written only through its matching getter and setter, with no checks and no derived values. The
 * fields are boxed types, so any field never set stays null rather than zero.
 */
package com.lannedex.yibang.base.network.entities.request;

import java.math.BigDecimal;

public class PlanShareOrderRequest {
    private Integer planType;
    private String planName;
    private Integer planTotalNum;
    /**
     * BigDecimal keeps ratio and money values exact in decimal, but the class does no rounding or
     * scale change, so callers choose the scale.
     */
    private BigDecimal planTradeRatio;
    private Integer planGoodsId;
    private BigDecimal planPerReward;
    private BigDecimal planOrderAmount;

    public Integer getPlanType() {
        return planType;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getPlanTotalNum() {
        return planTotalNum;
    }

    public void setPlanTotalNum(Integer planTotalNum) {
        this.planTotalNum = planTotalNum;
    }

    public BigDecimal getPlanTradeRatio() {
        return planTradeRatio;
    }

    public void setPlanTradeRatio(BigDecimal planTradeRatio) {
        this.planTradeRatio = planTradeRatio;
    }

    public Integer getPlanGoodsId() {
        return planGoodsId;
    }

    public void setPlanGoodsId(Integer planGoodsId) {
        this.planGoodsId = planGoodsId;
    }

    public BigDecimal getPlanPerReward() {
        return planPerReward;
    }

    public void setPlanPerReward(BigDecimal planPerReward) {
        this.planPerReward = planPerReward;
    }

    public BigDecimal getPlanOrderAmount() {
        return planOrderAmount;
    }

    public void setPlanOrderAmount(BigDecimal planOrderAmount) {
        this.planOrderAmount = planOrderAmount;
    }
}

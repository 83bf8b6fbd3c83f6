/*
 * Extends SharePlanSimple with one user's results under a plan: the counts reached and the money
 * paid. It stays Serializable through its parent, and each added field is an Integer or BigDecimal
 * with plain getters and setters.
 */
package com.lannedex.yibang.domain.share;

import java.math.BigDecimal;

/**
 * 用户分享计划
 */

public class ShareUserPlan extends SharePlanSimple {

    /**
     * Actual count, kept beside the inherited planDesNum target; no check holds it within that
     * target.
     */
    private Integer planActualNum; // 计划实际数量

    private Integer planTradeNum; // 转化任务数

    private Integer planPageView; // 任务完成浏览量

    //任务所获奖励
    private BigDecimal planPaidReward;

    //任务返利
    private BigDecimal planPaidRebate;

    /**
     * Amounts here are BigDecimal and stored as given; nothing sums the reward, rebate and order
     * amount.
     */
    private BigDecimal planOrderAmount; // 支付金额

    public Integer getPlanPageView() {
        return planPageView;
    }

    public void setPlanPageView(Integer planPageView) {
        this.planPageView = planPageView;
    }

    public Integer getPlanActualNum() {
        return planActualNum;
    }

    public void setPlanActualNum(Integer planActualNum) {
        this.planActualNum = planActualNum;
    }

    public Integer getPlanTradeNum() {
        return planTradeNum;
    }

    public void setPlanTradeNum(Integer planTradeNum) {
        this.planTradeNum = planTradeNum;
    }

    public BigDecimal getPlanPaidReward() {
        return planPaidReward;
    }

    public void setPlanPaidReward(BigDecimal planPaidReward) {
        this.planPaidReward = planPaidReward;
    }

    public BigDecimal getPlanPaidRebate() {
        return planPaidRebate;
    }

    public void setPlanPaidRebate(BigDecimal planPaidRebate) {
        this.planPaidRebate = planPaidRebate;
    }

    public BigDecimal getPlanOrderAmount() {
        return planOrderAmount;
    }

    public void setPlanOrderAmount(BigDecimal planOrderAmount) {
        this.planOrderAmount = planOrderAmount;
    }
}

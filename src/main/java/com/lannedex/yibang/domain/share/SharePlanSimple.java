/*
 * Carries one share plan as plain data: its owner, name, type and status, the goods it promotes
 * with their price, unit, photo and page, and the reward, target count and trade ratio it sets.
 * Every member is a private field of an object type with a getter and setter that store and return
 * the value unchanged, with no checks, so any field stays null until set. It implements
 * Serializable, and ShareUserPlan inherits that by extending it with per-user progress and payment
 * totals.
 */
package com.lannedex.yibang.domain.share;

import java.io.Serializable;
import java.math.BigDecimal;

public class SharePlanSimple implements Serializable {
    /**
     * 分享平台分享计划的简化类
     */
    private Integer sharePlanId; // 分享计划id

    private Integer planUserId; // 上传计划的用户id

    private String planName; // 计划方案名称

    /**
     * Type and status codes such as this one and planStatus are bare Integers; no values are
     * defined or checked in this class.
     */
    private Integer planType; // 计划方案类型

    private Integer planGoodsId; // 跟言商品id

    private String planGoodsTitle; // 跟言商品名称

    private String planGoodsContent; // 跟言商品介绍

    /**
     * Money amounts in this class use BigDecimal, which keeps decimal values exact instead of
     * rounding them as double would.
     */
    private BigDecimal planGoodsPrice; // 跟言商品原价

    private String planGoodsUnit; // 跟言商品单位

    private String planGoodsPhoto; //跟言商品图片

    private String planPageUrl; // 跟言商品分享页面

    private BigDecimal planPerReward; // 计划方案单次奖励

    /**
     * Target count for the plan; ShareUserPlan adds planActualNum beside it, but nothing compares
     * the two.
     */
    private Integer planDesNum; // 计划方案目标任务数量

    /**
     * Kept as a BigDecimal; the class sets no scale or range for it.
     */
    private BigDecimal planTradeRatio; // 计划转化率

    private Integer planStatus; // 计划方案状态

    /**
     * Creation time as a Long; no unit or epoch is fixed by this class, and being boxed it may be
     * null.
     */
    private Long createTime;

    public Integer getSharePlanId() {
        return sharePlanId;
    }

    public void setSharePlanId(Integer sharePlanId) {
        this.sharePlanId = sharePlanId;
    }

    public Integer getPlanUserId() {
        return planUserId;
    }

    public void setPlanUserId(Integer planUserId) {
        this.planUserId = planUserId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getPlanType() {
        return planType;
    }

    public void setPlanType(Integer planType) {
        this.planType = planType;
    }

    public Integer getPlanGoodsId() {
        return planGoodsId;
    }

    public void setPlanGoodsId(Integer planGoodsId) {
        this.planGoodsId = planGoodsId;
    }

    public String getPlanGoodsTitle() {
        return planGoodsTitle;
    }

    public void setPlanGoodsTitle(String planGoodsTitle) {
        this.planGoodsTitle = planGoodsTitle;
    }

    public String getPlanGoodsContent() {
        return planGoodsContent;
    }

    public void setPlanGoodsContent(String planGoodsContent) {
        this.planGoodsContent = planGoodsContent;
    }

    public BigDecimal getPlanGoodsPrice() {
        return planGoodsPrice;
    }

    public void setPlanGoodsPrice(BigDecimal planGoodsPrice) {
        this.planGoodsPrice = planGoodsPrice;
    }

    public String getPlanGoodsUnit() {
        return planGoodsUnit;
    }

    public void setPlanGoodsUnit(String planGoodsUnit) {
        this.planGoodsUnit = planGoodsUnit;
    }

    public String getPlanGoodsPhoto() {
        return planGoodsPhoto;
    }

    public void setPlanGoodsPhoto(String planGoodsPhoto) {
        this.planGoodsPhoto = planGoodsPhoto;
    }

    public String getPlanPageUrl() {
        return planPageUrl;
    }

    public void setPlanPageUrl(String planPageUrl) {
        this.planPageUrl = planPageUrl;
    }

    public BigDecimal getPlanPerReward() {
        return planPerReward;
    }

    public void setPlanPerReward(BigDecimal planPerReward) {
        this.planPerReward = planPerReward;
    }

    public Integer getPlanDesNum() {
        return planDesNum;
    }

    public void setPlanDesNum(Integer planDesNum) {
        this.planDesNum = planDesNum;
    }

    public BigDecimal getPlanTradeRatio() {
        return planTradeRatio;
    }

    public void setPlanTradeRatio(BigDecimal planTradeRatio) {
        this.planTradeRatio = planTradeRatio;
    }

    public Integer getPlanStatus() {
        return planStatus;
    }

    public void setPlanStatus(Integer planStatus) {
        this.planStatus = planStatus;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

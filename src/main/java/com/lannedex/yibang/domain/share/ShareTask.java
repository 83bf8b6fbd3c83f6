/*
 * Holds one user's share task: the ids of the task, user and plan, fields matching the plan's
 * goods and reward settings, and the task's own progress and earnings. It has only private
 * object-typed fields with getters and setters that keep values as given, so nothing here links
 * the progress counts to the reward amounts. Unlike SharePlanSimple it does not implement
 * Serializable; ShareTaskDetail extends it with share times, place and count.
 */
package com.lannedex.yibang.domain.share;

import java.math.BigDecimal;

public class ShareTask {
    /**
     * 分享任务简化类
     */
    private Integer shareTaskId; // 分享任务id

    private Integer userId; // 用户id

    /**
     * Named planId here, whereas SharePlanSimple names its plan id sharePlanId.
     */
    private Integer planId; // 方案id

    private Integer planType; // 方案类型

    private Integer planGoodsId; // 跟言商品/商圈商品id

    private String planGoodsTitle;  // 跟言商品名称

    private String planGoodsContent; // 跟言商品介绍

    private BigDecimal planGoodsPrice; // 跟言商品原价

    private String planGoodsUnit;  // 跟言商品单位

    private String planGoodsPhoto; // 跟言商品图片路径

    private String planPageUrl; // 跟言分享路径

    /**
     * The ratio and reward amounts are BigDecimal so values stay exact; no scale is set here.
     */
    private BigDecimal planTradeRatio;   // 计划转化率

    /**
     * Single-action reward set by the plan, kept apart from the task's earned taskReward below.
     */
    private BigDecimal planPerReward;

    /**
     * The task's own name; this class carries no plan name beside it.
     */
    private String taskName; // 任务名称

    /**
     * Progress counters such as this and taskTradeNum are boxed Integers that may be null, so
     * callers must handle that before doing arithmetic on them.
     */
    private Integer taskPageView; // 完成浏览量

    /**
     * Status is a bare Integer code; no values are defined or checked in this class.
     */
    private Integer taskStatus; // 用户任务状态

    private Integer taskTradeNum; // 完成转化量

    /**
     * Stored as given; the class does not derive it from planPerReward or the counters.
     */
    private BigDecimal taskReward; // 任务所获奖励

    /**
     * Held separately from taskReward, with no total computed between them.
     */
    private BigDecimal taskRebate; // 任务返利

    public Integer getShareTaskId() {
        return shareTaskId;
    }

    public void setShareTaskId(Integer shareTaskId) {
        this.shareTaskId = shareTaskId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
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

    public BigDecimal getPlanTradeRatio() {
        return planTradeRatio;
    }

    public void setPlanTradeRatio(BigDecimal planTradeRatio) {
        this.planTradeRatio = planTradeRatio;
    }

    public BigDecimal getPlanPerReward() {
        return planPerReward;
    }

    public void setPlanPerReward(BigDecimal planPerReward) {
        this.planPerReward = planPerReward;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public Integer getTaskPageView() {
        return taskPageView;
    }

    public void setTaskPageView(Integer taskPageView) {
        this.taskPageView = taskPageView;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public Integer getTaskTradeNum() {
        return taskTradeNum;
    }

    public void setTaskTradeNum(Integer taskTradeNum) {
        this.taskTradeNum = taskTradeNum;
    }

    public BigDecimal getTaskReward() {
        return taskReward;
    }

    public void setTaskReward(BigDecimal taskReward) {
        this.taskReward = taskReward;
    }

    public BigDecimal getTaskRebate() {
        return taskRebate;
    }

    public void setTaskRebate(BigDecimal taskRebate) {
        this.taskRebate = taskRebate;
    }
}

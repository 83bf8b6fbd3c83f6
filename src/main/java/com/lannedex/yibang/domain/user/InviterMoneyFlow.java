/*
 * Describes one money flow tied to an inviter, and plugs into a multi-item list adapter from the
 * com.chad.library adapter library through MultiItemEntity.
 */
package com.lannedex.yibang.domain.user;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

public class InviterMoneyFlow implements MultiItemEntity {

    private Integer flowId;

    /**
     * The amount is kept exactly as set; this class has no field that records the direction or
     * sign of the flow.
     */
    private BigDecimal flowAmount;

    private Integer itemCategory;

    private Integer appTradeId;

    private Integer appTradeType;

    private Integer userId;

    /**
     * userId and inviterUserId are two separate references, and nothing checks that they differ or
     * are non-null.
     */
    private Integer inviterUserId;

    private Long flowCreateTime;


    public Integer getFlowId() {
        return flowId;
    }

    public void setFlowId(Integer flowId) {
        this.flowId = flowId;
    }

    public BigDecimal getFlowAmount() {
        return flowAmount;
    }

    public void setFlowAmount(BigDecimal flowAmount) {
        this.flowAmount = flowAmount;
    }

    public Integer getItemCategory() {
        return itemCategory;
    }

    public void setItemCategory(Integer itemCategory) {
        this.itemCategory = itemCategory;
    }

    public Integer getAppTradeId() {
        return appTradeId;
    }

    public void setAppTradeId(Integer appTradeId) {
        this.appTradeId = appTradeId;
    }

    public Integer getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(Integer appTradeType) {
        this.appTradeType = appTradeType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getInviterUserId() {
        return inviterUserId;
    }

    public void setInviterUserId(Integer inviterUserId) {
        this.inviterUserId = inviterUserId;
    }

    public Long getFlowCreateTime() {
        return flowCreateTime;
    }

    public void setFlowCreateTime(Long flowCreateTime) {
        this.flowCreateTime = flowCreateTime;
    }

    /**
     * Always returns 0, so a multi-item adapter treats every flow as the same view type;
     * itemCategory is stored but is not consulted here.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}

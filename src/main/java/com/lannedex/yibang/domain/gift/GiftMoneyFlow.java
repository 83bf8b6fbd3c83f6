/*
 * Records one movement of red-packet balance: the trade kind, the direction money moved, the
 * amount and the time.
 */
package com.lannedex.yibang.domain.gift;

import java.math.BigDecimal;

/**
 * 红包余额流水: appTradeType 161 发红包, 162 抢红包, 165 红包提现; flowDirection 1 收入, 2 支出
 */
public class GiftMoneyFlow {
    private int appTradeType;
    private int flowDirection;
    /**
     * BigDecimal keeps amounts exact. Compare amounts with compareTo, because equals also compares
     * scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal flowAmount;
    /**
     * Boxed, so an absent time is null.
     */
    private Long createTime;

    public int getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(int appTradeType) {
        this.appTradeType = appTradeType;
    }

    public int getFlowDirection() {
        return flowDirection;
    }

    public void setFlowDirection(int flowDirection) {
        this.flowDirection = flowDirection;
    }

    public BigDecimal getFlowAmount() {
        return flowAmount;
    }

    public void setFlowAmount(BigDecimal flowAmount) {
        this.flowAmount = flowAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

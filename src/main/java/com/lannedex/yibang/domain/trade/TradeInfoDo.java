/*
 * Holds three seller statistics as primitive ints, so a new instance reports 0 for each of them,
 * never null.
 */
package com.lannedex.yibang.domain.trade;

public class TradeInfoDo {
    /**
     * 上架的服务
     */
    private int serviceOnSellCount;

    /**
     * 交易次数
     */
    private int tradeTotalCount;

    /**
     * 好评率
     */
    private int praiseRate;

    public int getServiceOnSellCount() {
        return serviceOnSellCount;
    }

    public void setServiceOnSellCount(int serviceOnSellCount) {
        this.serviceOnSellCount = serviceOnSellCount;
    }

    public int getTradeTotalCount() {
        return tradeTotalCount;
    }

    public void setTradeTotalCount(int tradeTotalCount) {
        this.tradeTotalCount = tradeTotalCount;
    }

    /**
     * The rate is an int, so any fraction must already be rounded or cut off before it is stored;
     * 97.5 cannot be held.
     */
    public int getPraiseRate() {
        return praiseRate;
    }

    public void setPraiseRate(int praiseRate) {
        this.praiseRate = praiseRate;
    }
}

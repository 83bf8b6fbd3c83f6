/*
 * Holds three Integer summary figures as a mutable bean; each starts null and is stored without
 * checks.
 */
package com.lannedex.yibang.po.trade;

public class TradeInfoPo {

	private Integer serviceOnSellCount;
	
	private Integer tradeTotalCount;
	
	/**
	 * Held as an Integer, so any fractional rate must be rounded or truncated before it is set.
	 */
	private Integer praiseRate;

	public Integer getServiceOnSellCount() {
		return serviceOnSellCount;
	}

	public void setServiceOnSellCount(Integer serviceOnSellCount) {
		this.serviceOnSellCount = serviceOnSellCount;
	}

	public Integer getTradeTotalCount() {
		return tradeTotalCount;
	}

	public void setTradeTotalCount(Integer tradeTotalCount) {
		this.tradeTotalCount = tradeTotalCount;
	}

	public Integer getPraiseRate() {
		return praiseRate;
	}

	public void setPraiseRate(Integer praiseRate) {
		this.praiseRate = praiseRate;
	}
	
}

/*
 * Envelope detail result that extends BaseResponse directly rather than ResponseData, so its
 * amount, user and gift sit beside the inherited shareOption. All three stay null until set.
 */
package com.lannedex.yibang.base.network.entities.response.evaluate;

import com.lannedex.yibang.base.network.entities.response.BaseResponse;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;

public class EnvelopeDetailResponse extends BaseResponse {
	/**
	 * BigDecimal keeps the amount exact, without the rounding error of double.
	 */
	private BigDecimal giftAmount;
	private UserInfo giftUserHead;
	private Gift giftDetail;

	public BigDecimal getGiftAmount() {
		return giftAmount;
	}

	public void setGiftAmount(BigDecimal giftAmount) {
		this.giftAmount = giftAmount;
	}

	public UserInfo getGiftUserHead() {
		return giftUserHead;
	}

	public void setGiftUserHead(UserInfo giftUserHead) {
		this.giftUserHead = giftUserHead;
	}

	public Gift getGiftDetail() {
		return giftDetail;
	}

	public void setGiftDetail(Gift giftDetail) {
		this.giftDetail = giftDetail;
	}
}

/*
 * One entry of the scrolling notice: a nickname and an amount, kept as BigDecimal so the value
 * shown is not rounded through floating point.
 */
package com.lannedex.yibang.domain.gift;

import java.math.BigDecimal;

/**
 * 红包首页滚动公告: 谁领取了多少
 */
public class GiftScroll {
    private String nickName;
    private BigDecimal giftAmount;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public BigDecimal getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(BigDecimal giftAmount) {
        this.giftAmount = giftAmount;
    }
}

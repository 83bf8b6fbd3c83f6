/*
 * Holds one opening of a gift, with giver, opener, amount and time, and orders instances by that
 * time.
 */
package com.lannedex.yibang.domain.gift;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

public class GiftReceive implements Comparable<GiftReceive> {
    private Integer giftUserId;
    private Integer openUserId;
    private BigDecimal giftAmount;
    private Long createTime;

    public Integer getGiftUserId() {
        return giftUserId;
    }

    public void setGiftUserId(Integer giftUserId) {
        this.giftUserId = giftUserId;
    }

    public Integer getOpenUserId() {
        return openUserId;
    }

    public void setOpenUserId(Integer openUserId) {
        this.openUserId = openUserId;
    }

    public BigDecimal getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(BigDecimal giftAmount) {
        this.giftAmount = giftAmount;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    /**
     * 降序排列
     */
    @Override
    public int compareTo(@NonNull GiftReceive another) {
        // Arguments are swapped to reverse the order: with this.createTime 200 and another's 100,
        // Long.compare(100, 200) gives -1, so the newer one sorts first; both times must be
        // non-null, as unboxing a null Long throws NullPointerException.
        return Long.compare(another.getCreateTime(), createTime);
    }
}

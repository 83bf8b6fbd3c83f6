/*
 * Data holder for one gift: a type code, a name and a price. Every field has a plain getter and
 * setter, and the class has no logic.
 */
package com.lannedex.yibang.po.chat;

import java.math.BigDecimal;

/**
 * getChatGiftList 的礼物信息
 */
public class ChatGiftPo {

    private Integer giftType;
    private String giftName;
    /**
     * BigDecimal keeps the price exact. Compare prices with compareTo, because equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal giftPrice;

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public BigDecimal getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(BigDecimal giftPrice) {
        this.giftPrice = giftPrice;
    }

}

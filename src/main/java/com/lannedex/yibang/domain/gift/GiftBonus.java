/*
 * Holds one red-packet coupon: a numeric id, boxed so it may be null, and a display title, both
 * freely settable.
 */
package com.lannedex.yibang.domain.gift;

/**
 * 红包券
 */
public class GiftBonus {
    private Integer bonusId;
    private String bonusTitle;

    public Integer getBonusId() {
        return bonusId;
    }

    public void setBonusId(Integer bonusId) {
        this.bonusId = bonusId;
    }

    public String getBonusTitle() {
        return bonusTitle;
    }

    public void setBonusTitle(String bonusTitle) {
        this.bonusTitle = bonusTitle;
    }
}

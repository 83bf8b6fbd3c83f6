/*
 * Response body for the bonus list request, wrapping the GiftBonus records that the publish-gift
 * presenter hands to its view.
 */
package com.lannedex.yibang.ui.gift.api.response;

import android.support.annotation.Keep;

import com.lannedex.yibang.domain.gift.GiftBonus;

import java.util.List;

@Keep
public class GiftBonusRep {

    /**
     * 红包奖励记录
     */
    private List<GiftBonus> giftBonusList;

    public List<GiftBonus> getGiftBonusList() {
        return giftBonusList;
    }

    public void setGiftBonusList(List<GiftBonus> giftBonusList) {
        this.giftBonusList = giftBonusList;
    }
}

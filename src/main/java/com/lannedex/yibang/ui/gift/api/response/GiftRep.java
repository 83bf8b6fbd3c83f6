package com.lannedex.yibang.ui.gift.api.response;

import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * Response body for the area gift list: the gifts and the heads of their senders.
 */
public class GiftRep {
    private List<Gift> giftList;
    private List<UserInfo> userHeadList;

    public List<Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<Gift> giftList) {
        this.giftList = giftList;
    }

    public List<UserInfo> getUserHeadList() {
        return userHeadList;
    }

    public void setUserHeadList(List<UserInfo> userHeadList) {
        this.userHeadList = userHeadList;
    }
}

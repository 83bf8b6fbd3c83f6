/*
 * Holds a list of GiftScroll entries; the getHxNoticeList and setHxNoticeList accessors read and
 * write the giftRecordScrollList field.
 */
package com.lannedex.yibang.ui.gift.api.response;

import com.lannedex.yibang.domain.gift.GiftScroll;

import java.util.List;

public class GiftSrollRep {

    private List<GiftScroll> giftRecordScrollList;

    public List<GiftScroll> getHxNoticeList() {
        return giftRecordScrollList;
    }

    public void setHxNoticeList(List<GiftScroll> hxNoticeList) {
        this.giftRecordScrollList = hxNoticeList;
    }
}

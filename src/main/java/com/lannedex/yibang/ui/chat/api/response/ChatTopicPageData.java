/*
 * Extends the inherited page data with follow-state records and a ShareOption, so one paged topic
 * response also carries the settings needed to share its items.
 */
package com.lannedex.yibang.ui.chat.api.response;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.domain.show.ShareOption;

import java.util.List;

/**
 * 畅言列表分页数据
 */
public class ChatTopicPageData<T> extends PageData<T> {

    private List<ChatUserFollowPo> userFollowInfo;
    /**
     * Holds one value for the whole page rather than one per item, and stays null when it is not
     * set.
     */
    private ShareOption shareOption;

    public List<ChatUserFollowPo> getUserFollowInfo() {
        return userFollowInfo;
    }

    public void setUserFollowInfo(List<ChatUserFollowPo> userFollowInfo) {
        this.userFollowInfo = userFollowInfo;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}

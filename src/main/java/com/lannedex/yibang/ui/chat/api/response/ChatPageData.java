/*
 * Adds a list of follow-state records to the inherited page data, so one paged response can carry
 * both its items and the follow state of users.
 */
package com.lannedex.yibang.ui.chat.api.response;

import com.lannedex.yibang.base.network.entities.PageData;

import java.util.List;

/**
 * 畅言列表分页数据
 */
public class ChatPageData<T> extends PageData<T> {

    private List<ChatUserFollowPo> userFollowInfo;

    public List<ChatUserFollowPo> getUserFollowInfo() {
        return userFollowInfo;
    }

    public void setUserFollowInfo(List<ChatUserFollowPo> userFollowInfo) {
        this.userFollowInfo = userFollowInfo;
    }
}

/*
 * Carries the result of one chat topic's detail request: the topic itself, follow-state records,
 * the share settings and a list of user head entries. Every field is a plain holder with no
 * default, so each stays null until its setter is called.
 */
package com.lannedex.yibang.ui.chat.api.response;

import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicPo;

import java.util.List;

public class ChatDetailResponse {

    private ChatTopicPo chatTopicDetail;
    /**
     * This is a list rather than a single record, so follow state for several users can travel
     * with the one topic.
     */
    private List<ChatUserFollowPo> userFollowInfo;
    private ShareOption shareOption;
    private List<UserInfo> userHeadList;

    public List<UserInfo> getUserHeadList() {
        return userHeadList;
    }

    public void setUserHeadList(List<UserInfo> userHeadList) {
        this.userHeadList = userHeadList;
    }

    public ChatTopicPo getChatTopicDetail() {
        return chatTopicDetail;
    }

    public void setChatTopicDetail(ChatTopicPo chatTopicDetail) {
        this.chatTopicDetail = chatTopicDetail;
    }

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

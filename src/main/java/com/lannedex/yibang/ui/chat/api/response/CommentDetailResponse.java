/*
 * Carries the result of a single comment's detail request: the comment record and one user head
 * entry, both null until set through their setters.
 */
package com.lannedex.yibang.ui.chat.api.response;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicCommentPo;

public class CommentDetailResponse {

    private ChatTopicCommentPo commentDetail;
    private UserInfo userHead;

    public ChatTopicCommentPo getCommentDetail() {
        return commentDetail;
    }

    public void setCommentDetail(ChatTopicCommentPo commentDetail) {
        this.commentDetail = commentDetail;
    }

    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }
}

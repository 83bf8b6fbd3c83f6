/*
 * Holds one reply previewed under a comment: its author id and text. Being Serializable, it can be
 * passed by Java serialization, for example as a Bundle extra.
 */
package com.lannedex.yibang.domain.content;

import java.io.Serializable;

/**
 * 评论下预览的回复
 */
public class TopicCommentReplay implements Serializable {
    private Integer userId;
    private String replyContent;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}

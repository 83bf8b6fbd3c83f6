/*
 * A serializable comment holding its author, text, creation time, a reply count and a preview list
 * of replies. The count and the list are set separately, so the list's size need not equal
 * replyCount.
 */
package com.lannedex.yibang.domain.content;

import java.io.Serializable;
import java.util.List;

/**
 * 评论, with up to two replies for the preview
 */
public class Comment implements Serializable {
    private Integer commentId;
    private Integer userId;
    private String commentContent;
    private Long createTime;
    /**
     * A primitive int, so it reads 0 when unset, while replayList stays null.
     */
    private int replyCount;
    /**
     * The list holds TopicCommentReplay items and is stored and returned by reference.
     */
    private List<TopicCommentReplay> replayList;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public List<TopicCommentReplay> getReplayList() {
        return replayList;
    }

    public void setReplayList(List<TopicCommentReplay> replayList) {
        this.replayList = replayList;
    }
}

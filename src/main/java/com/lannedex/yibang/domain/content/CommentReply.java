/*
 * A single reply to a comment, holding its own id, the parent comment id, the author id, the text
 * and a creation time as a Long. All fields are nullable and stored as given.
 */
package com.lannedex.yibang.domain.content;

/**
 * 评论的回复
 */
public class CommentReply {
    private Integer replyId;
    /**
     * Links the reply to its parent comment.
     */
    private Integer commentId;
    private Integer userId;
    private String replyContent;
    private Long createTime;

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
    }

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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

/*
 * Data holder for one reply under a topic comment. It carries the reply's own id, the comment it
 * belongs to, the writer, the reply it answers, the target user, the text and a create time. Every
 * field has a plain getter and setter, and the class has no logic.
 */
package com.lannedex.yibang.po.chat;

/**
 * 评论回复
 */
public class ChatTopicReplyPo {

    private Integer replyId;
    /**
     * Has the same name as ChatTopicCommentPo's commentId. Nothing in this class enforces a link
     * between the two.
     */
    private Integer commentId;
    private Integer userId;
    private Integer commentReplyId;  // 被回复的回复Id
    /**
     * Stored on its own, apart from commentReplyId; the class does not derive one from the other.
     */
    private Integer targetUserId;
    private String replyContent;
    /**
     * A Long that stays null when absent. Unboxing it to long without a check throws.
     */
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

    public Integer getCommentReplyId() {
        return commentReplyId;
    }

    public void setCommentReplyId(Integer commentReplyId) {
        this.commentReplyId = commentReplyId;
    }

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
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

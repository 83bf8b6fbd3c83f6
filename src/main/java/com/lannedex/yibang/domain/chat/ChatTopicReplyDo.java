/*
 * A reply under a comment, linked to its comment, its author, an optional earlier reply and the
 * user being answered; all ids are primitive ints that default to 0.
 */
package com.lannedex.yibang.domain.chat;

/**
 * 评论回复 (ChatTopicConfig.toReplyDo)
 */
public class ChatTopicReplyDo {

    private int id;
    /**
     * Links the reply to its parent comment.
     */
    private int commentId;
    private int userId;
    /**
     * Since this defaults to 0, a reply whose replyId is never set counts as a direct reply to the
     * comment.
     */
    private int replyId;  // 被回复的回复Id, 0 为直接回复评论
    private int targetUserId;  // 被回复人
    private String content;
    private String time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(int targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}

/*
 * Data holder for one comment on a topic. It carries ids, text, upvote data and a nested list of
 * replies, each a ChatTopicReplyPo. Every field has a plain getter and setter, and the class has
 * no logic.
 */
package com.lannedex.yibang.po.chat;

import java.util.List;

/**
 * 话题评论
 */
public class ChatTopicCommentPo {

    private Integer commentId;
    private Integer topicId;
    private Integer userId;
    private String commentContent;
    /**
     * Boxed counts stay null when the value is absent, so check them before doing arithmetic on
     * them.
     */
    private Integer upvoteCount;
    /**
     * This is a numeric flag, not a boolean. This class gives no meaning to its values.
     */
    private Integer isUpvote;
    /**
     * replyCount is stored separately and is not computed from replyList here, so the two can
     * disagree. For example, replyList may hold only some of the replies.
     */
    private Integer replyCount;
    /**
     * Can be null when no replies were sent. Callers should check before iterating.
     */
    private List<ChatTopicReplyPo> replyList;
    /**
     * A Long that stays null when absent. This class does not set its unit.
     */
    private Long createTime;

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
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

    public Integer getUpvoteCount() {
        return upvoteCount;
    }

    public void setUpvoteCount(Integer upvoteCount) {
        this.upvoteCount = upvoteCount;
    }

    public Integer getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(Integer isUpvote) {
        this.isUpvote = isUpvote;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * Returns the stored list itself, so changes made to it change this comment's replies.
     */
    public List<ChatTopicReplyPo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ChatTopicReplyPo> replyList) {
        this.replyList = replyList;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

}

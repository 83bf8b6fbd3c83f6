/*
 * Describes one reply under a post: its id, the post it belongs to, the author, the text, like and
 * dislike counts, a priority, the viewer's own vote, and creation and update times. All fields are
 * boxed or strings and freely settable, with no checks and no links between them.
 */
package com.lannedex.yibang.domain.nest;

/**
 * 话题回复 (NestConfig.toTopicReplyDo)
 */
public class NestTopicReplyDo {

    // 主键
    private Integer replyId;
    /**
     * topicId ties the reply to NestTopicDo.topicId; nothing here changes that post's replyCount
     * when replies are added.
     */
    private Integer topicId;
    // 回复人Id
    private Integer userId;
    // 回复内容
    private String replyContent;
    // 点赞数
    private Integer likeCount;
    private Integer hotPriority;
    // 点踩数
    private Integer unlikeCount;
    // 用户点赞状态: 1 赞, 2 踩
    private Integer userLike;
    private Long createTime;
    /**
     * Kept apart from createTime. Both are Long, so either may be null.
     */
    private Long updateTime;

    public Integer getReplyId() {
        return replyId;
    }

    public void setReplyId(Integer replyId) {
        this.replyId = replyId;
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

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getHotPriority() {
        return hotPriority;
    }

    public void setHotPriority(Integer hotPriority) {
        this.hotPriority = hotPriority;
    }

    public Integer getUnlikeCount() {
        return unlikeCount;
    }

    public void setUnlikeCount(Integer unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    /**
     * The codes are given in the field note. Changing this value does not adjust likeCount or
     * unlikeCount.
     */
    public Integer getUserLike() {
        return userLike;
    }

    public void setUserLike(Integer userLike) {
        this.userLike = userLike;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

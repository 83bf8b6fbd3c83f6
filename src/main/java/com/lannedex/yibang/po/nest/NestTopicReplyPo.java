/*
 * Read-only data holder for one reply to a topic, with counts, the current user's like state and
 * create and update times. Only getters exist.
 */
package com.lannedex.yibang.po.nest;

/**
 * 话题回复 (/app/nest/topic/getReplyPage.do)
 */
public class NestTopicReplyPo {

    // 主键
    private Integer replyId;
    private Integer topicId;
    // 回复人Id
    private Integer userId;
    // 回复内容
    private String replyContent;
    // 点赞数
    private Integer likeCount;
    /**
     * Carried with the reply and returned as given. This class does not use it to sort.
     */
    private Integer hotPriority;
    // 点踩数
    private Integer unlikeCount;
    // 用户点赞状态: 1 赞, 2 踩
    private Integer userLike;
    private Long createTime;
    private Long updateTime;

    public Integer getReplyId() {
        return replyId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getHotPriority() {
        return hotPriority;
    }

    public Integer getUnlikeCount() {
        return unlikeCount;
    }

    /**
     * A boxed Integer, so use equals against 1 or 2. Null means no state was sent.
     */
    public Integer getUserLike() {
        return userLike;
    }

    public Long getCreateTime() {
        return createTime;
    }

    /**
     * Stored apart from createTime. Nothing here checks that it is later than createTime.
     */
    public Long getUpdateTime() {
        return updateTime;
    }
}

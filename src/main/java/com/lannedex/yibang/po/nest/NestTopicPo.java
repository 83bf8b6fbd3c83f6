/*
 * Read-only data holder for one topic post in a group. It carries counts, status fields, the
 * current user's like state and a copy of the group's icon, name and popularity for display. Only
 * getters exist, so the values come from however the object was filled.
 */
package com.lannedex.yibang.po.nest;

/**
 * 圈子话题 (/app/nest/topic/*)
 */
public class NestTopicPo {

    // 主键
    private Integer topicId;
    // 所属组Id
    private Integer groupId;
    /**
     * These group fields are stored on the topic itself. They are not read from a NestGroupPo, so
     * they reflect the moment the topic was fetched.
     */
    private String groupIcon;
    private String groupName;
    private Integer groupPopularity;
    // 发帖人Id
    private Integer userId;
    // 帖子内容
    private String content;
    // 点赞数
    private Integer likeCount;
    // 点踩数
    private Integer unlikeCount;
    // 热门优先级
    private Integer hotPriority;
    // 回复数
    private Integer replyCount;
    // 帖子状态
    private Integer topicStatus;
    // 审核状态
    private Integer auditStatus;
    // 用户点赞状态: 1 赞, 2 踩
    private Integer userLike;
    private Long createTime;
    // 修饰图片
    private String topicPhoto;

    public Integer getTopicId() {
        return topicId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getContent() {
        return content;
    }

    /**
     * Like and unlike counts are stored as given. Nothing here keeps them consistent with
     * userLike.
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    public Integer getUnlikeCount() {
        return unlikeCount;
    }

    public Integer getHotPriority() {
        return hotPriority;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public Integer getTopicStatus() {
        return topicStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    /**
     * Null or any value other than the two documented codes means neither state is recorded.
     * Compare with equals, not ==, because this is a boxed Integer.
     */
    public Integer getUserLike() {
        return userLike;
    }

    /**
     * A Long that stays null when absent. This class does not set its unit.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public String getTopicPhoto() {
        return topicPhoto;
    }
}

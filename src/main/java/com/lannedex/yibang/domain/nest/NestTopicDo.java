/*
 * Describes one post in a group. It carries the group's icon, name and popularity, the author, the
 * like, dislike and reply counts, status codes, the viewer's own vote, a creation time and a
 * photo. Every field is boxed or a String, so absent values are null. Gson fills photo from either
 * a "photo" key or a "topicPhoto" key, so both payload shapes map onto the same field.
 */
package com.lannedex.yibang.domain.nest;

import com.google.gson.annotations.SerializedName;

/**
 * 圈子话题 (NestConfig.toTopicDo)
 */
public class NestTopicDo {

    // 主键
    private Integer topicId;
    // 所属组Id
    private Integer groupId;
    /**
     * Group icon, name and popularity are copied onto each post next to groupId, and nothing here
     * keeps them in step with a NestGroupDo.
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
    /**
     * Boxed; check for null before formatting it as a time.
     */
    private Long createTime;
    // 修饰图片
    @SerializedName(value = "photo", alternate = {"topicPhoto"})
    private String photo;

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getGroupIcon() {
        return groupIcon;
    }

    public void setGroupIcon(String groupIcon) {
        this.groupIcon = groupIcon;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getGroupPopularity() {
        return groupPopularity;
    }

    public void setGroupPopularity(Integer groupPopularity) {
        this.groupPopularity = groupPopularity;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * The setters keep no link between userLike and the like or dislike counts. When the viewer's
     * vote changes, callers must adjust both themselves.
     */
    public Integer getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public Integer getUnlikeCount() {
        return unlikeCount;
    }

    public void setUnlikeCount(Integer unlikeCount) {
        this.unlikeCount = unlikeCount;
    }

    public Integer getHotPriority() {
        return hotPriority;
    }

    public void setHotPriority(Integer hotPriority) {
        this.hotPriority = hotPriority;
    }

    public Integer getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(Integer replyCount) {
        this.replyCount = replyCount;
    }

    /**
     * topicStatus and auditStatus are separate codes, and this class does not make one follow from
     * the other.
     */
    public Integer getTopicStatus() {
        return topicStatus;
    }

    public void setTopicStatus(Integer topicStatus) {
        this.topicStatus = topicStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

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

    /**
     * On serialization Gson writes only the "photo" key. If a payload carries both "photo" and
     * "topicPhoto", the one that appears later in the JSON wins.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}

/*
 * Plain data holder for one topic post: its id and group, the poster's id and UserInfo, the
 * content and photo, the vote and reply counters, two status codes and the current user's own
 * vote. Every field is a boxed number, a String or a reference with a bare getter and setter. None
 * of them has a default, so any field read before it is set, or missing from the data, is null.
 * Callers must allow for null before doing arithmetic or comparisons on the counters.
 */
package com.lannedex.yibang.ui.nest.api.response;

import com.lannedex.yibang.domain.user.UserInfo;

public class NestTopicInfoRep {
    //主键
    private Integer topicId;
    //修饰图片
    private String topicPhoto;
    //所属组Id
    private Integer groupId;
    //发帖人Id
    private Integer userId;
    //帖子内容
    private String content;
    //点赞数
    private Integer likeCount;
    //点踩数
    private Integer unlikeCount;
    //热门优先级
    private Integer hotPriority;
    //回复数
    private Integer replyCount;
    //帖子状态
    private Integer topicStatus;
    //审核状态
    private Integer auditStatus;
    //用户点赞状态
    private Integer userLike;
    //发帖人信息
    private UserInfo userHead;

    /**
     * Stored as a Long with no conversion in this class, so how it is read is left to the caller.
     */
    private Long createTime;

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getTopicPhoto() {
        return topicPhoto;
    }

    public void setTopicPhoto(String topicPhoto) {
        this.topicPhoto = topicPhoto;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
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

    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

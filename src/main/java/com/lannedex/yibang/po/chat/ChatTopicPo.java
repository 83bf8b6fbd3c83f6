/*
 * Carries one chat topic's data as mutable properties: ids, text and photo, reprint links,
 * counters, status and audit fields, two timestamps, upvote and hot flags, and a video map. Every
 * getter returns the stored field and every setter overwrites it, with no checks and no derived
 * values. Counters and flags change only when a caller sets them, so keeping them consistent with
 * each other is left to that caller.
 */
package com.lannedex.yibang.po.chat;

import java.util.Map;

public class ChatTopicPo {

    private Integer chatId;
    private Integer chatUserId;

    /**
     * Nothing here ties followUserId to chatUserId or checks followStatus against a fixed set of
     * values. Both fields start as null.
     */
    private Integer followStatus;
    private Integer followUserId;

    private String chatContent;
    private String chatPhoto;


    private Integer targetUserId; // 以该话题转载新话题的对象userId
    private Integer targetTopicId;// 以该话题转载新话题的对象topicId
    private String chatReprintDesc;  // 一句话描述
    /**
     * These counters have no increment method. Changing one means reading it, adding and calling
     * the setter back, and a count that is still null must be handled before adding.
     */
    private Integer chatReprintNum;  //转载计数器
    private Integer chatCommentNum; //评论计数器
    private Integer chatGiftNum;
    private Integer isReprintChat; //标记该话题是否转载别的话题



    private Integer chatStatus;

    private Integer chatAuditStatus;
    private String chatAuditOpinion;

    /**
     * Both times are Longs that are null until set. Nothing checks that chatUpdateTime is not
     * before chatCreateTime.
     */
    private Long chatCreateTime;
    private Long chatUpdateTime;

    /**
     * These flags are Integers rather than booleans, so they can hold null or any int, not only
     * two states.
     */
    private Integer isUpvote;
    private Integer isHot;

    private Integer chatUpvoteNum;
    /**
     * getChatVideo returns the stored map itself, and setChatVideo keeps the caller's map without
     * copying it. A change made through either reference therefore shows up in this object. The
     * field is null until set.
     */
    private Map<String, String> chatVideo;

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

    public Integer getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(Integer followUserId) {
        this.followUserId = followUserId;
    }

    public Integer getChatId() {
        return chatId;
    }

    public void setChatId(Integer chatId) {
        this.chatId = chatId;
    }

    public Integer getChatUserId() {
        return chatUserId;
    }

    public void setChatUserId(Integer chatUserId) {
        this.chatUserId = chatUserId;
    }

    public String getChatContent() {
        return chatContent;
    }

    public void setChatContent(String chatContent) {
        this.chatContent = chatContent;
    }

    public String getChatPhoto() {
        return chatPhoto;
    }

    public void setChatPhoto(String chatPhoto) {
        this.chatPhoto = chatPhoto;
    }



    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Integer getTargetTopicId() {
        return targetTopicId;
    }

    public void setTargetTopicId(Integer targetTopicId) {
        this.targetTopicId = targetTopicId;
    }

    public String getChatReprintDesc() {
        return chatReprintDesc;
    }

    public void setChatReprintDesc(String chatReprintDesc) {
        this.chatReprintDesc = chatReprintDesc;
    }

    public Integer getChatReprintNum() {
        return chatReprintNum;
    }

    public void setChatReprintNum(Integer chatReprintNum) {
        this.chatReprintNum = chatReprintNum;
    }



    public Integer getChatCommentNum() {
        return chatCommentNum;
    }

    public void setChatCommentNum(Integer chatCommentNum) {
        this.chatCommentNum = chatCommentNum;
    }

    public Integer getChatGiftNum() {
        return chatGiftNum;
    }

    public void setChatGiftNum(Integer chatGiftNum) {
        this.chatGiftNum = chatGiftNum;
    }

    public Integer getIsReprintChat() {
        return isReprintChat;
    }

    public void setIsReprintChat(Integer isReprintChat) {
        this.isReprintChat = isReprintChat;
    }

    public Integer getChatStatus() {
        return chatStatus;
    }

    public void setChatStatus(Integer chatStatus) {
        this.chatStatus = chatStatus;
    }

    public Integer getChatAuditStatus() {
        return chatAuditStatus;
    }

    public void setChatAuditStatus(Integer chatAuditStatus) {
        this.chatAuditStatus = chatAuditStatus;
    }

    public String getChatAuditOpinion() {
        return chatAuditOpinion;
    }

    public void setChatAuditOpinion(String chatAuditOpinion) {
        this.chatAuditOpinion = chatAuditOpinion;
    }

    public Long getChatCreateTime() {
        return chatCreateTime;
    }

    public void setChatCreateTime(Long chatCreateTime) {
        this.chatCreateTime = chatCreateTime;
    }

    public Long getChatUpdateTime() {
        return chatUpdateTime;
    }

    public void setChatUpdateTime(Long chatUpdateTime) {
        this.chatUpdateTime = chatUpdateTime;
    }

    public Integer getChatUpvoteNum() {
        return chatUpvoteNum;
    }

    public void setChatUpvoteNum(Integer chatUpvoteNum) {
        this.chatUpvoteNum = chatUpvoteNum;
    }

    public Map<String, String> getChatVideo() {
        return chatVideo;
    }

    public void setChatVideo(Map<String, String> chatVideo) {
        this.chatVideo = chatVideo;
    }

    public Integer getIsUpvote() {
        return isUpvote;
    }

    public void setIsUpvote(Integer isUpvote) {
        this.isUpvote = isUpvote;
    }

    public Integer getIsHot() {
        return isHot;
    }

    public void setIsHot(Integer isHot) {
        this.isHot = isHot;
    }
}

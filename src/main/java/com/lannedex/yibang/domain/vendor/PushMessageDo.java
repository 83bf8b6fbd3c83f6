/*
 * Holds one push notification (like, coin or comment) for display, with a getter and a setter for
 * each field. Every field is a boxed number or a String, so each reads null until its setter runs.
 * No setter checks or converts the value it is given.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 推送消息（点赞、投币、评论）的展示结构体
 */
public class PushMessageDo {

    /**
     * This is the only Long id. The user, content and target ids are Integer, so a notification id
     * above Integer.MAX_VALUE still fits here while the others would not.
     */
    private Long notifyId;
    private Integer userId;
    private String userName;
    private String userIcon;
    private Integer contentId;
    private String content;
    private Integer targetId;
    private String targetName;
    private String targetContent;
    /**
     * The kind of notification is free text, and nothing in this class limits it to a fixed set of
     * values.
     */
    private String type;
    /**
     * The time is kept as text exactly as it was set, so this class does no parsing and no time
     * zone handling.
     */
    private String time;

    public Long getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(Long notifyId) {
        this.notifyId = notifyId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getTargetId() {
        return targetId;
    }

    public void setTargetId(Integer targetId) {
        this.targetId = targetId;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetContent() {
        return targetContent;
    }

    public void setTargetContent(String targetContent) {
        this.targetContent = targetContent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

/*
 * Holds the data for one push notification: the acting user (id, nickname, head icon), an item
 * with its type, content and owner, a comment id, a nest group id and name, the notification text
 * and a creation timestamp. The class is a plain bean with no logic. Every field is a boxed type
 * or a String, so any of them stays null until its setter is called. Setters store values exactly
 * as given and nothing is validated.
 */
package com.lannedex.yibang.po.vendor;

public class PushMessagePo {
    /**
     * Id of the acting user; userNickName and userHeadIcon below belong to this same user.
     */
    private Integer userId;
    private String userNickName;
    private String userHeadIcon;
    private Integer itemId;
    /**
     * Id of the item's owner, which can differ from userId; itemUserNickName is that owner's
     * nickname.
     */
    private Integer itemUserId;
    private String itemUserNickName;
    private String itemType;
    private String itemContent;
    /**
     * Boxed so that a notification with no comment can leave it null.
     */
    private Integer commentId;
    private Integer nestGroupId;
    private String nestGroupName;
    private String notifyContent;
    /**
     * Stored as a raw Long with no unit or conversion applied here.
     */
    private Long createTimeStamp;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemUserId() {
        return itemUserId;
    }

    public void setItemUserId(Integer itemUserId) {
        this.itemUserId = itemUserId;
    }

    public String getItemUserNickName() {
        return itemUserNickName;
    }

    public void setItemUserNickName(String itemUserNickName) {
        this.itemUserNickName = itemUserNickName;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getItemContent() {
        return itemContent;
    }

    public void setItemContent(String itemContent) {
        this.itemContent = itemContent;
    }

    public Integer getCommentId() {
        return commentId;
    }

    public void setCommentId(Integer commentId) {
        this.commentId = commentId;
    }

    public Integer getNestGroupId() {
        return nestGroupId;
    }

    public void setNestGroupId(Integer nestGroupId) {
        this.nestGroupId = nestGroupId;
    }

    public String getNestGroupName() {
        return nestGroupName;
    }

    public void setNestGroupName(String nestGroupName) {
        this.nestGroupName = nestGroupName;
    }

    public String getNotifyContent() {
        return notifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        this.notifyContent = notifyContent;
    }

    public Long getCreateTimeStamp() {
        return createTimeStamp;
    }

    public void setCreateTimeStamp(Long createTimeStamp) {
        this.createTimeStamp = createTimeStamp;
    }
}

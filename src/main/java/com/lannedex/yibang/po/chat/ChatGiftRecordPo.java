/*
 * Holds one gift record as a flat bean: integer ids for the record, a trade, an item and two
 * users, trade and item type and status codes, four gift counts and a Long creation time. Each
 * field is reached only through its own getter and setter. No method computes, checks or links one
 * field to another, so any rule between values must be kept by the code that fills the object.
 */
package com.lannedex.yibang.po.chat;

public class ChatGiftRecordPo {

    /**
     * These fields are boxed Integers, so each one starts as null. A caller that unboxes one
     * before its setter has run gets a NullPointerException. No setter checks sign or range.
     */
    private Integer recordId;
    private Integer recordNum;

    /**
     * Held as a bare Integer code with no enum or bounds. What its values mean is set by whatever
     * code writes and reads it.
     */
    private Integer recordDirection;

    private Integer appTradeId;
    private Integer appTradeType;
    private Integer appTradeStatus;
    private Integer itemId;
    private Integer itemType;

    private Integer userId;
    private Integer targetUserId;


    /**
     * The four gift counts are independent fields. Nothing here keeps userGiftNum equal to, or at
     * least, the sum of the other three, so a caller that changes one count must adjust the others
     * itself.
     */
    private Integer userGiftNum;
    private Integer userGiftSurpFreeNum;
    private Integer userGiftSurpBuyNum;
    private Integer userGiftSurpReceiveNum;

    /**
     * Stored as a Long with no unit or time zone fixed here. It stays null until setCreateTime is
     * called.
     */
    private Long createTime;

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public Integer getRecordNum() {
        return recordNum;
    }

    public void setRecordNum(Integer recordNum) {
        this.recordNum = recordNum;
    }

    public Integer getRecordDirection() {
        return recordDirection;
    }

    public void setRecordDirection(Integer recordDirection) {
        this.recordDirection = recordDirection;
    }

    public Integer getAppTradeId() {
        return appTradeId;
    }

    public void setAppTradeId(Integer appTradeId) {
        this.appTradeId = appTradeId;
    }

    public Integer getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(Integer appTradeType) {
        this.appTradeType = appTradeType;
    }

    public Integer getAppTradeStatus() {
        return appTradeStatus;
    }

    public void setAppTradeStatus(Integer appTradeStatus) {
        this.appTradeStatus = appTradeStatus;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

    public Integer getUserGiftNum() {
        return userGiftNum;
    }

    public void setUserGiftNum(Integer userGiftNum) {
        this.userGiftNum = userGiftNum;
    }

    public Integer getUserGiftSurpFreeNum() {
        return userGiftSurpFreeNum;
    }

    public void setUserGiftSurpFreeNum(Integer userGiftSurpFreeNum) {
        this.userGiftSurpFreeNum = userGiftSurpFreeNum;
    }

    public Integer getUserGiftSurpBuyNum() {
        return userGiftSurpBuyNum;
    }

    public void setUserGiftSurpBuyNum(Integer userGiftSurpBuyNum) {
        this.userGiftSurpBuyNum = userGiftSurpBuyNum;
    }




    public Integer getUserGiftSurpReceiveNum() {
        return userGiftSurpReceiveNum;
    }

    public void setUserGiftSurpReceiveNum(Integer userGiftSurpReceiveNum) {
        this.userGiftSurpReceiveNum = userGiftSurpReceiveNum;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

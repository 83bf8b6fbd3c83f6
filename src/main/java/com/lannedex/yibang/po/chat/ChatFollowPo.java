/*
 * Data holder for one entry in a follow or fan list. It carries the user's id, nickname, avatar,
 * signature and a follow status. Every field has a plain getter and setter, and the class has no
 * logic.
 */
package com.lannedex.yibang.po.chat;

/**
 * 关注/粉丝列表项
 */
public class ChatFollowPo {

    /**
     * The boxed Integer stays null when the value is absent. Unboxing it into an int without a
     * check throws NullPointerException.
     */
    private Integer userId;
    private String userNickName;
    private String userHeadIcon;
    private String userSign;
    /**
     * The class does not define what the status numbers mean; callers compare the raw value.
     */
    private Integer followStatus;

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

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }

}

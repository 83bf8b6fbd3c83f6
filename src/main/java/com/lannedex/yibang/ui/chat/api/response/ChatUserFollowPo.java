/*
 * Holds one follow-state record as three boxed Integers: a target user id, a follow status and a
 * follower user id. Any of them can be null, so unboxing one into an int without a check throws
 * NullPointerException.
 */
package com.lannedex.yibang.ui.chat.api.response;

public class ChatUserFollowPo {

    private Integer targetUserId;
    private Integer followStatus;
    private Integer followUserId;

    public Integer getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(Integer targetUserId) {
        this.targetUserId = targetUserId;
    }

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
}

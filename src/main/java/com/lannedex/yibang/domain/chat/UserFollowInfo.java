/*
 * Serializable pair of Integers, the followed user's id and a follow status, both null until set.
 */
package com.lannedex.yibang.domain.chat;

import java.io.Serializable;

public class UserFollowInfo implements Serializable {

    //被关注人的用户Id
    private Integer followUserId;
    /**
     * Boxed Integer, so a status that was never set stays null rather than reading 0.
     */
    private Integer followStatus;

    public Integer getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(Integer followUserId) {
        this.followUserId = followUserId;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }
}

/*
 * Records one user's membership in one group: the pair of ids, an activity score, the last sign-in
 * day and a flag for having signed in today.
 */
package com.lannedex.yibang.domain.nest;

/**
 * 圈子成员 (NestConfig.toUserDo)
 */
public class NestUserDo {

    private Integer groupId;
    private Integer userId;
    // 活跃度
    private Integer userActivity;
    // 最近签到时间
    private Long lastSignDay;
    // 今天已签到
    private boolean sign;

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

    public Integer getUserActivity() {
        return userActivity;
    }

    public void setUserActivity(Integer userActivity) {
        this.userActivity = userActivity;
    }

    public Long getLastSignDay() {
        return lastSignDay;
    }

    public void setLastSignDay(Long lastSignDay) {
        this.lastSignDay = lastSignDay;
    }

    /**
     * Stored as a separate boolean, not computed from lastSignDay, so the two can disagree unless
     * callers set both.
     */
    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }
}

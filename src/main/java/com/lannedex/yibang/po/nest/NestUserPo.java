/*
 * Read-only data holder for one group member: the group, the user, an activity score and the last
 * check-in time.
 */
package com.lannedex.yibang.po.nest;

/**
 * 圈子成员 (/app/nest/user/getGroupUserPage.do)
 */
public class NestUserPo {

    private Integer groupId;
    private Integer userId;
    // 活跃度
    private Integer userActivity;
    // 最近签到时间
    private Long lastSignDay;

    public Integer getGroupId() {
        return groupId;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getUserActivity() {
        return userActivity;
    }

    /**
     * Stored as a Long, but this class does not define its unit or format. It stays null when
     * absent.
     */
    public Long getLastSignDay() {
        return lastSignDay;
    }
}

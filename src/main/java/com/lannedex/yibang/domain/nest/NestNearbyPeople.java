/*
 * Holds one nearby user entry: the user id, a membership flag and a distance, using the codes
 * noted on the fields.
 */
package com.lannedex.yibang.domain.nest;

/**
 * 附近的人 (/app/nest/user/getNearByUserPage.do)
 */
public class NestNearbyPeople {

    private Integer userId;
    // 0 未在圈中, 1 已在圈中/已邀请
    private Integer inGroup;
    // 距离(米), -1 未知
    private Integer distance;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getInGroup() {
        return inGroup;
    }

    public void setInGroup(Integer inGroup) {
        this.inGroup = inGroup;
    }

    /**
     * Test for -1 before formatting; otherwise the unknown case would be shown as a negative
     * distance.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }
}

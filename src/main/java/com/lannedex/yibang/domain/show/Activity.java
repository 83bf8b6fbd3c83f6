/*
 * Holds one promotion: its id, image, target url and an entry code. All are boxed or strings, with
 * setters and no validation.
 */
package com.lannedex.yibang.domain.show;

/**
 * 活动
 */
public class Activity {

    private Integer activityId;
    private String activityImage;
    private String activityUrl;
    /**
     * The entry code is an Integer, so it may be null; compare it with equals rather than ==, and
     * check for null before using it in a switch.
     */
    private Integer activityEntry;// 活动入口

    public Integer getActivityId() {
        return activityId;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    public String getActivityImage() {
        return activityImage;
    }

    public void setActivityImage(String activityImage) {
        this.activityImage = activityImage;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public Integer getActivityEntry() {
        return activityEntry;
    }

    public void setActivityEntry(Integer activityEntry) {
        this.activityEntry = activityEntry;
    }
}

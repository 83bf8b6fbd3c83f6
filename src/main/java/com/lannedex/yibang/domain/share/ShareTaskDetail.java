/*
 * Extends ShareTask with when, where and how many times a share was made, adding four object-typed
 * fields with plain getters and setters.
 */
package com.lannedex.yibang.domain.share;

public class ShareTaskDetail extends ShareTask {
    /**
     * 分享以及分享成功的任务
     */

    private Long taskDay; // 分享日期

    /**
     * ShareTask has no createTime, so this adds the field rather than hiding one; both it and
     * taskDay are Longs with no unit fixed here.
     */
    private Long createTime; // 分享时间

    private Integer taskPlace; //分享位置

    private Integer taskShareNum; // 完成分享量

    public Integer getTaskShareNum() {
        return taskShareNum;
    }

    public void setTaskShareNum(Integer taskShareNum) {
        this.taskShareNum = taskShareNum;
    }

    public Long getTaskDay() {
        return taskDay;
    }

    public void setTaskDay(Long taskDay) {
        this.taskDay = taskDay;
    }

    public Integer getTaskPlace() {
        return taskPlace;
    }

    public void setTaskPlace(Integer taskPlace) {
        this.taskPlace = taskPlace;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}

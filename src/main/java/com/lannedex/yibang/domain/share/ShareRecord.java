/*
 * Holds one share record, with its reward, plan, user, task, place and creation time, and lets a
 * list of records be sorted and shown. Sorting through compareTo puts newer records first, and
 * getItemType gives the same type to every record for a multi-type list adapter.
 */
package com.lannedex.yibang.domain.share;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;

/**
 * 分享记录
 */

public class ShareRecord implements MultiItemEntity, Comparable<ShareRecord> {
    private Integer shareRecordId; // 分享记录id

    private BigDecimal shareReward; // 分享奖励

    private Long createTime;

    private Integer planId;

    private Integer userId;

    private Integer taskId;

    private Integer sharePlace; // 分享位置

    public Integer getShareRecordId() {
        return shareRecordId;
    }

    public void setShareRecordId(Integer shareRecordId) {
        this.shareRecordId = shareRecordId;
    }

    public BigDecimal getShareReward() {
        return shareReward;
    }

    public void setShareReward(BigDecimal shareReward) {
        this.shareReward = shareReward;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getPlanId() {
        return planId;
    }

    public void setPlanId(Integer planId) {
        this.planId = planId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public Integer getSharePlace() {
        return sharePlace;
    }

    public void setSharePlace(Integer sharePlace) {
        this.sharePlace = sharePlace;
    }

    // 按创建时间倒序排列，最新的在前
    @Override
    public int compareTo(@NonNull ShareRecord o) {
        // The arguments are swapped to sort in descending order: with this at 200 and o at 100,
        // Long.compare(100, 200) is negative, so this record comes first. Both createTime values
        // must be non-null, since unboxing null throws NullPointerException.
        return Long.compare(o.getCreateTime(), this.createTime);
    }

    @Override
    public int getItemType() {
        // Constant, so every ShareRecord maps to the same view type in the adapter.
        return 1;
    }
}

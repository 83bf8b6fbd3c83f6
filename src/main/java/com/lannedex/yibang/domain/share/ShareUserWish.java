/*
 * Holds one user's wish: what they want, its category, the highest budget, the reward offered for
 * help, a status and a creation time. It is plain data with private object-typed fields and
 * matching getters and setters, and it does no validation.
 */
package com.lannedex.yibang.domain.share;

import java.math.BigDecimal;

public class ShareUserWish {
    /**
     * Id of the wish record itself, distinct from the owner's userId.
     */
    private Integer userWishId;

    private Integer userId; // 用户id

    /**
     * Kept only as an Integer; the category's name is not stored here.
     */
    private Integer wishCategory; // 异帮许愿分类

    private String wishName; // 许愿内容

    /**
     * Budget and reward are separate BigDecimal amounts; nothing checks one against the other.
     */
    private BigDecimal wishAmount; // 最高消费预算

    private BigDecimal wishReward; // 帮忙奖励

    private Integer wishStatus;   // 许愿状态

    /**
     * Long timestamp with no unit fixed by this class.
     */
    private Long wishCreateTime;

    public Integer getUserWishId() {
        return userWishId;
    }

    public void setUserWishId(Integer userWishId) {
        this.userWishId = userWishId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getWishCategory() {
        return wishCategory;
    }

    public void setWishCategory(Integer wishCategory) {
        this.wishCategory = wishCategory;
    }

    public String getWishName() {
        return wishName;
    }

    public void setWishName(String wishName) {
        this.wishName = wishName;
    }

    public BigDecimal getWishAmount() {
        return wishAmount;
    }

    public void setWishAmount(BigDecimal wishAmount) {
        this.wishAmount = wishAmount;
    }

    public BigDecimal getWishReward() {
        return wishReward;
    }

    public void setWishReward(BigDecimal wishReward) {
        this.wishReward = wishReward;
    }

    public Integer getWishStatus() {
        return wishStatus;
    }

    public void setWishStatus(Integer wishStatus) {
        this.wishStatus = wishStatus;
    }

    public Long getWishCreateTime() {
        return wishCreateTime;
    }

    public void setWishCreateTime(Long wishCreateTime) {
        this.wishCreateTime = wishCreateTime;
    }
}

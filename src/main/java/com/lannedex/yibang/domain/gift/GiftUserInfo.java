/*
 * Holds one user's balance and per-day counters and limits as a mutable bean, with no logic beyond
 * its accessors. Every field is boxed, so each reads null until set, and nothing here compares a
 * count against its limit.
 */
package com.lannedex.yibang.domain.gift;

import java.math.BigDecimal;

public class GiftUserInfo {
    private Integer userId;
    /**
     * Balance and the day's amount use BigDecimal for exact decimal values; they are stored as
     * given, with no check that they are non-negative.
     */
    private BigDecimal userHxBalance;
    private Integer dayGiftLimit;
    private Integer daySurpChance;
    private Integer dayGiftNum;
    private BigDecimal dayGiftAmount;
    /**
     * A limit and its count are separate fields, so checking dayWithdrawNum against
     * dayWithdrawLimit is left to callers, who must also handle null before unboxing to compare.
     */
    private Integer dayWithdrawLimit;
    private Integer dayWithdrawNum;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public BigDecimal getUserHxBalance() {
        return userHxBalance;
    }

    public void setUserHxBalance(BigDecimal userHxBalance) {
        this.userHxBalance = userHxBalance;
    }

    public Integer getDayGiftLimit() {
        return dayGiftLimit;
    }

    public void setDayGiftLimit(Integer dayGiftLimit) {
        this.dayGiftLimit = dayGiftLimit;
    }

    public Integer getDaySurpChance() {
        return daySurpChance;
    }

    public void setDaySurpChance(Integer daySurpChance) {
        this.daySurpChance = daySurpChance;
    }

    public Integer getDayGiftNum() {
        return dayGiftNum;
    }

    public void setDayGiftNum(Integer dayGiftNum) {
        this.dayGiftNum = dayGiftNum;
    }

    public BigDecimal getDayGiftAmount() {
        return dayGiftAmount;
    }

    public void setDayGiftAmount(BigDecimal dayGiftAmount) {
        this.dayGiftAmount = dayGiftAmount;
    }

    public Integer getDayWithdrawLimit() {
        return dayWithdrawLimit;
    }

    public void setDayWithdrawLimit(Integer dayWithdrawLimit) {
        this.dayWithdrawLimit = dayWithdrawLimit;
    }

    public Integer getDayWithdrawNum() {
        return dayWithdrawNum;
    }

    public void setDayWithdrawNum(Integer dayWithdrawNum) {
        this.dayWithdrawNum = dayWithdrawNum;
    }
}

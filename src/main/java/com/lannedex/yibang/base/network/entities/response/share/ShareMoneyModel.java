/*
 * Response model whose payload gathers one user's sharing figures: a user id, a share balance,
 * total income, a count of completed wishes, a level, a daily income limit and a first-wish day
 * value. Amounts use BigDecimal and counts use wrapper types, so every field can be null when it
 * is absent.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;

import java.math.BigDecimal;

public class ShareMoneyModel extends ResponseData<ShareMoneyModel.ShareMoneyData> {

    public class ShareMoneyData {
        private Integer userId;
        /**
         * BigDecimal holds these amounts as exact decimals. Compare them with compareTo rather
         * than equals, because equals also compares scale, so 1.0 and 1.00 are not equal under
         * equals.
         */
        private BigDecimal shareBalance;
        private BigDecimal totalIncome;
        private Integer completeWishTotal;
        /**
         * The lower-case l in sharelevel carries into the accessor names getSharelevel and
         * setSharelevel.
         */
        private Integer sharelevel;
        private BigDecimal dayIncomeLimit;
        private Long firstWishDay;

        public Integer getUserId() {
            return userId;
        }

        public void setUserId(Integer userId) {
            this.userId = userId;
        }

        public BigDecimal getShareBalance() {
            return shareBalance;
        }

        public void setShareBalance(BigDecimal shareBalance) {
            this.shareBalance = shareBalance;
        }

        public BigDecimal getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(BigDecimal totalIncome) {
            this.totalIncome = totalIncome;
        }

        public Integer getCompleteWishTotal() {
            return completeWishTotal;
        }

        public void setCompleteWishTotal(Integer completeWishTotal) {
            this.completeWishTotal = completeWishTotal;
        }

        public Integer getSharelevel() {
            return sharelevel;
        }

        public void setSharelevel(Integer sharelevel) {
            this.sharelevel = sharelevel;
        }

        public BigDecimal getDayIncomeLimit() {
            return dayIncomeLimit;
        }

        public void setDayIncomeLimit(BigDecimal dayIncomeLimit) {
            this.dayIncomeLimit = dayIncomeLimit;
        }

        public Long getFirstWishDay() {
            return firstWishDay;
        }

        public void setFirstWishDay(Long firstWishDay) {
            this.firstWishDay = firstWishDay;
        }
    }
}

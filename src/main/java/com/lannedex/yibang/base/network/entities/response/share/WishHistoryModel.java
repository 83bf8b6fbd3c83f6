/*
 * Response model whose payload holds two values about a user's wishes: a completed-wish count as
 * an Integer and a first-wish day as a Long, both null until set.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;

public class WishHistoryModel extends ResponseData<WishHistoryModel.WishHistoryData> {

    public class WishHistoryData {
        private Integer userCompleteWishTotal;
        private Long userFirstWishDay;

        /**
         * Returns the wrapper as stored. Unboxing a null value into int throws
         * NullPointerException.
         */
        public Integer getUserCompleteWishTotal() {
            return userCompleteWishTotal;
        }

        public void setUserCompleteWishTotal(Integer userCompleteWishTotal) {
            this.userCompleteWishTotal = userCompleteWishTotal;
        }

        public Long getUserFirstWishDay() {
            return userFirstWishDay;
        }

        public void setUserFirstWishDay(Long userFirstWishDay) {
            this.userFirstWishDay = userFirstWishDay;
        }
    }
}

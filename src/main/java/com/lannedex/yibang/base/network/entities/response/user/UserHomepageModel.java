/*
 * Gives the ResponseData envelope the payload for one user's home page head: the user object, a
 * service count, and the average and number of evaluations.
 */
package com.lannedex.yibang.base.network.entities.response.user;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;

/**
 * Head of a user's home page: the user and the service and evaluation counts.
 */
public class UserHomepageModel extends ResponseData<UserHomepageModel.UserHomepageData> {

    public static class UserHomepageData {
        private UserInfo userHead;
        /**
         * Boxed counts: a missing key stays null, and an explicit null is 0 only under
         * IntegerDefault0Adapter.
         */
        private Integer userServiceCount;
        /**
         * BigDecimal keeps the sent average without binary rounding. No Default0 adapter covers
         * it, so a null stays null and needs a check before formatting or comparing.
         */
        private BigDecimal userEvaluateAvgStar;
        private Integer userEvaluateCount;

        public UserInfo getUserHead() {
            return userHead;
        }

        public void setUserHead(UserInfo userHead) {
            this.userHead = userHead;
        }

        public Integer getUserServiceCount() {
            return userServiceCount;
        }

        public void setUserServiceCount(Integer userServiceCount) {
            this.userServiceCount = userServiceCount;
        }

        public BigDecimal getUserEvaluateAvgStar() {
            return userEvaluateAvgStar;
        }

        public void setUserEvaluateAvgStar(BigDecimal userEvaluateAvgStar) {
            this.userEvaluateAvgStar = userEvaluateAvgStar;
        }

        public Integer getUserEvaluateCount() {
            return userEvaluateCount;
        }

        public void setUserEvaluateCount(Integer userEvaluateCount) {
            this.userEvaluateCount = userEvaluateCount;
        }
    }
}

/*
 * Puts the user's list of category strings into the ResponseData envelope as its payload.
 */
package com.lannedex.yibang.base.network.entities.response.user;

import com.lannedex.yibang.base.network.entities.ResponseData;

import java.util.List;

/**
 * The service categories a user is good at.
 */
public class UserInterestModel extends ResponseData<UserInterestModel.UserInterestData> {

    public static class UserInterestData {
        /**
         * Strings as the server sends them. A missing key leaves the list null rather than empty,
         * so check before iterating.
         */
        private List<String> interestServiceCategory;

        public List<String> getInterestServiceCategory() {
            return interestServiceCategory;
        }

        public void setInterestServiceCategory(List<String> interestServiceCategory) {
            this.interestServiceCategory = interestServiceCategory;
        }
    }
}

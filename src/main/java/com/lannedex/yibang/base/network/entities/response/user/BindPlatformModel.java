/*
 * Puts a single Integer into the ResponseData envelope; the nested type carries nothing but the
 * bind mask.
 */
package com.lannedex.yibang.base.network.entities.response.user;

import com.lannedex.yibang.base.network.entities.ResponseData;

/**
 * Which social platforms the user has bound (a bit mask).
 */
public class BindPlatformModel extends ResponseData<BindPlatformModel.UserLoginData> {

    public static class UserLoginData {
        /**
         * Read bit by bit; this class defines no bit's meaning, and a missing key leaves it null.
         */
        private Integer platformBind;

        public Integer getPlatformBind() {
            return platformBind;
        }

        public void setPlatformBind(Integer platformBind) {
            this.platformBind = platformBind;
        }
    }
}

package com.lannedex.yibang.ui.login.api.request;

/**
 * Reset (forgotten) or new login password: mobile, SMS code and its id, the RSA-encrypted password.
 */
public class ResetUserPasswordRequest {
    private String userMobile;
    private String smsCode;
    private Integer smsId;
    private String userPassword;

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }
}

/*
 * Collects sign-in fields through setters only. With no getters, the values leave the object only
 * by field-based serialization such as Gson's, and any field never set stays null.
 */
package com.lannedex.yibang.base.network.entities.request.security;

/**
 * Sign-in parameters (password or SMS code), also sent to check a stored session.
 */
public class LoginRequest {
    private String clientType;
    private String appVersion;
    private String loginDistrict;
    private String userMobile;
    /**
     * Filled for a password sign-in, while smsCode and smsId serve the code path. Nothing here
     * stops both being set, so the caller decides which to fill.
     */
    private String userPassword;
    private String smsCode;
    private Integer smsId;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLoginDistrict(String loginDistrict) {
        this.loginDistrict = loginDistrict;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }
}

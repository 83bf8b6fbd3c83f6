/*
 * Holds the values of a registration call: the mobile number, the typed SMS code with the id of
 * the SMS it belongs to, an invite code and the login district. Setters only, values stored
 * unchanged.
 */
package com.lannedex.yibang.ui.user.api.request;

/**
 * Register with a mobile number and its SMS code.
 */
public class RegisterRequest {
    private String userMobile;
    private String smsCode;
    private Integer smsId;
    private String inviteCode;
    private String loginDistrict;

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setLoginDistrict(String loginDistrict) {
        this.loginDistrict = loginDistrict;
    }
}

/*
 * Setter-only body: the new pay password travels with the SMS code and the id of that SMS. Nothing
 * here checks that all three are set.
 */
package com.lannedex.yibang.base.network.entities.request.security;

/**
 * New pay password, confirmed by an SMS code.
 */
public class ResetPayPasswordRequest {
    private String payPassword;
    private String smsCode;
    private Integer smsId;

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }
}

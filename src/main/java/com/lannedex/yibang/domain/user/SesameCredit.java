/*
 * Pairs a certification URL with an integer authorization status; both start null and are returned
 * exactly as set.
 */
package com.lannedex.yibang.domain.user;

public class SesameCredit {
    private String certifyUrl;

    private Integer authStatus;

    public String getCertifyUrl() {
        return certifyUrl;
    }

    public void setCertifyUrl(String certifyUrl) {
        this.certifyUrl = certifyUrl;
    }

    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }
}

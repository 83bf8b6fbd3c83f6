/*
 * Setter-only body of three strings, read by field-based serialization. A value never set stays
 * null and is sent as null or left out, as the Gson settings decide.
 */
package com.lannedex.yibang.base.network.entities.request.security;

/**
 * Sign-out parameters.
 */
public class LogoutRequest {
    private String clientType;
    private String appVersion;
    private String logoutDistrict;

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setLogoutDistrict(String logoutDistrict) {
        this.logoutDistrict = logoutDistrict;
    }
}

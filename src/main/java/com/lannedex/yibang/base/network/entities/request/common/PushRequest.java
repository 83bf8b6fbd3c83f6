/*
 * Carries one device token string, which is null until set; the field has package access, so
 * same-package code can bypass the setter.
 */
package com.lannedex.yibang.base.network.entities.request.common;

public class PushRequest {

    String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

}

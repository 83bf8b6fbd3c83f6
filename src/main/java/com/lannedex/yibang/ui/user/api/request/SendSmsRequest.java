/*
 * Carries the parameters of a request to send an SMS code: the code type, the mobile number, the
 * requesting device, the client type and the platform, each held as a plain string with a getter
 * and a setter.
 */
package com.lannedex.yibang.ui.user.api.request;

public class SendSmsRequest {
    /**
     * 短信类型	smsType	- 短信验证码类型
     */
    private String smsType;


    /**
     * 手机号	userMobile	- 手机号
     */
    private String userMobile;

    /**
     * 	短信获取设备
     */
    private String smsDevice;


    /**
     * Starts as "android" on every new instance; setClientType can replace it, null included.
     */
    private String clientType = "android";

    /**
     * 平台类型
     */
    private String platform;


    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSmsDevice() {
        return smsDevice;
    }

    public void setSmsDevice(String smsDevice) {
        this.smsDevice = smsDevice;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}

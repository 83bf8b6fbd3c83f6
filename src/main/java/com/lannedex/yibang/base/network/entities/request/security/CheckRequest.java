/*
 * A mutable bean in which only smsType, smsCode and smsId can be read back; every other field has
 * a setter alone, so outside code can fill it but never read it.
 */
package com.lannedex.yibang.base.network.entities.request.security;

/**
 * Parameters of an SMS code request and of its check.
 */
public class CheckRequest {
    private String userMobile;
    private String smsType;
    private String smsDevice;
    private String platform;
    /**
     * The image code id and its value are set separately, and nothing here checks that both or
     * neither are present.
     */
    private String imageCodeId;
    private String imageCodeValue;
    private String smsCode;
    /**
     * An Integer rather than an int, so it stays null until set, and callers of getSmsId must
     * allow for that.
     */
    private Integer smsId;

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }

    public void setSmsDevice(String smsDevice) {
        this.smsDevice = smsDevice;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setImageCodeId(String imageCodeId) {
        this.imageCodeId = imageCodeId;
    }

    public void setImageCodeValue(String imageCodeValue) {
        this.imageCodeValue = imageCodeValue;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public Integer getSmsId() {
        return smsId;
    }

    public void setSmsId(Integer smsId) {
        this.smsId = smsId;
    }
}

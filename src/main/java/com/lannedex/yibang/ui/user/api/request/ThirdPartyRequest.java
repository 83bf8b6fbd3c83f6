/*
 * Collects the values for a platform sign-in. These are the platform identity (platform, unionid,
 * openid), the profile data (nickname, head icon, sex) and the login district. It also carries the
 * mobile number, SMS code, SMS id and invite code used when a mobile is bound. Each setter stores
 * its value unchanged.
 */
package com.lannedex.yibang.ui.user.api.request;

/**
 * Platform (WeChat/QQ/Weibo) sign-in; after binding a mobile also its SMS code and invite code.
 */
public class ThirdPartyRequest {
    /**
     * platform is the only field with a getter, so it is the one value other code can read back
     * from a built request.
     */
    private String platform;
    private String unionid;
    private String openid;
    private String userNickName;
    private String userHeadIcon;
    private Integer userSex;
    private String loginDistrict;
    private String userMobile;
    private String smsCode;
    private Integer smsId;
    private String inviteCode;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public void setUserSex(Integer userSex) {
        this.userSex = userSex;
    }

    public void setLoginDistrict(String loginDistrict) {
        this.loginDistrict = loginDistrict;
    }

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
}

/*
 * Holds a user's profile and session data as a serializable mutable bean: identity and token,
 * contact and region fields, balance and payout account, authentication states and social
 * counters. Each getter returns the value its setter last stored without validation, so every
 * boxed field reads null until it is filled.
 */
package com.lannedex.yibang.domain.user;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Every field type is serializable, so an instance serializes whole, including the session token
 * and the push device token.
 */
public class UserInfo implements Serializable {

    private Integer userId;

    private Integer status;

    /**
     * The token is a plain stored string; this class neither checks it nor expires it.
     */
    private String token;

    private Integer userSex;

    private String userMobile;

    private String userNickName;

    private String userHeadIcon;

    /**
     * The registration city and district are kept apart from the local city and district below, so
     * a user's current area can differ from the one recorded at sign-up.
     */
    private String regCity;//注册城市

    private String regDistrict;//注册城区

    private String localCity;//本地城市

    private String localDistrict;//本地城区

    /**
     * districtName is stored separately from localDistrictName, and nothing keeps the two in step.
     */
    private String districtName;//城区名

    private String localCityName;//本地城市名

    private String localDistrictName;//本地城区名

    /**
     * The balance is a BigDecimal, so it keeps exact decimal amounts.
     */
    private BigDecimal userBalance;//用户余额

    private String clientType;//客户端

    /**
     * The payout account and the real name are plain strings with no format check.
     */
    private String alipayAccount;//支付宝账户

    private String userRealName;//真实姓名

    /**
     * platformBind is an Integer code with no constants defined here, and it is null until set.
     */
    private Integer platformBind;

    private String pushDeviceToken;//设备Id

    private String inviteCode;//邀请码

    private String userSign;//个性签名

    private String backgroudImage;//背景图

    /**
     * A primitive boolean that defaults to false; its accessors are isFollow() and setFollow(), so
     * JavaBeans introspection names the property follow and not isFollow.
     */
    private boolean isFollow;

    private String realAuthOption;//用户实名认证成功选项

    /**
     * realAuthStatus, userRealAuthStatus and zmxyAuthStatus are three separate status fields, each
     * with its own accessors, and none is derived from another.
     */
    private Integer realAuthStatus;//用户实名认证状态

    private Integer userRealAuthStatus;//用户实名认证状态

    private Integer zmxyAuthStatus;//用户服务实名认证状态

    /**
     * userFollowCount, userFollowNum and followUserNum are independent counters, so setting one
     * does not update the others.
     */
    private Integer userFollowCount;//关注数

    private Integer giftReceiveNum;//收到的礼物数量

    private Integer giftId;//礼物id

    private Integer userFollowNum;//关注其他人数量

    private Integer followUserNum;//被关注用户数量

    /**
     * followStatus is an Integer code separate from the boolean isFollow, so the two can disagree
     * unless the caller sets both.
     */
    private Integer followStatus;//关注用户状态

    public Integer getFollowUserNum() {
        return followUserNum;
    }

    public void setFollowUserNum(Integer followUserNum) {
        this.followUserNum = followUserNum;
    }

    public Integer getUserFollowNum() {
        return userFollowNum;
    }

    public void setUserFollowNum(Integer userFollowNum) {
        this.userFollowNum = userFollowNum;
    }

    public String getRealAuthOption() {
        return realAuthOption;
    }

    public void setRealAuthOption(String realAuthOption) {
        this.realAuthOption = realAuthOption;
    }

    public Integer getRealAuthStatus() {
        return realAuthStatus;
    }

    public void setRealAuthStatus(Integer realAuthStatus) {
        this.realAuthStatus = realAuthStatus;
    }

    public Integer getUserRealAuthStatus() {
        return userRealAuthStatus;
    }

    public void setUserRealAuthStatus(Integer userRealAuthStatus) {
        this.userRealAuthStatus = userRealAuthStatus;
    }

    public Integer getZmxyAuthStatus() {
        return zmxyAuthStatus;
    }

    public void setZmxyAuthStatus(Integer zmxyAuthStatus) {
        this.zmxyAuthStatus = zmxyAuthStatus;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadIcon() {
        return userHeadIcon;
    }

    public void setUserHeadIcon(String userHeadIcon) {
        this.userHeadIcon = userHeadIcon;
    }

    public String getRegCity() {
        return regCity;
    }

    public void setRegCity(String regCity) {
        this.regCity = regCity;
    }

    public String getRegDistrict() {
        return regDistrict;
    }

    public void setRegDistrict(String regDistrict) {
        this.regDistrict = regDistrict;
    }

    public Integer getUserSex() {
        return userSex;
    }

    /**
     * The parameter is named sex, but it writes userSex, the same field that getUserSex reads.
     */
    public void setUserSex(Integer sex) {
        this.userSex = sex;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public BigDecimal getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(BigDecimal userBalance) {
        this.userBalance = userBalance;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public Integer getPlatformBind() {
        return platformBind;
    }

    public void setPlatformBind(Integer platformBind) {
        this.platformBind = platformBind;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getUserSign() {
        return userSign;
    }

    public void setUserSign(String userSign) {
        this.userSign = userSign;
    }

    public String getBackgroudImage() {
        return backgroudImage;
    }

    public void setBackgroudImage(String backgroudImage) {
        this.backgroudImage = backgroudImage;
    }

    public boolean isFollow() {
        return isFollow;
    }

    /**
     * Assigns the field without this. because the parameter name follow does not shadow isFollow.
     */
    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public String getPushDeviceToken() {
        return pushDeviceToken;
    }

    public void setPushDeviceToken(String pushDeviceToken) {
        this.pushDeviceToken = pushDeviceToken;
    }

    public String getLocalCity() {
        return localCity;
    }

    public void setLocalCity(String localCity) {
        this.localCity = localCity;
    }

    public String getLocalDistrict() {
        return localDistrict;
    }

    public void setLocalDistrict(String localDistrict) {
        this.localDistrict = localDistrict;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getLocalCityName() {
        return localCityName;
    }

    public void setLocalCityName(String localCityName) {
        this.localCityName = localCityName;
    }

    public String getLocalDistrictName() {
        return localDistrictName;
    }

    public void setLocalDistrictName(String localDistrictName) {
        this.localDistrictName = localDistrictName;
    }

    public Integer getUserFollowCount() {
        return userFollowCount;
    }

    public void setUserFollowCount(Integer userFollowCount) {
        this.userFollowCount = userFollowCount;
    }

    public Integer getGiftReceiveNum() {
        return giftReceiveNum;
    }

    public void setGiftReceiveNum(Integer giftReceiveNum) {
        this.giftReceiveNum = giftReceiveNum;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public Integer getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(Integer followStatus) {
        this.followStatus = followStatus;
    }
}

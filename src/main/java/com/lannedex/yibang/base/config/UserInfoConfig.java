/*
 * Holds preference key names and status codes for the signed-in user, and writes a UserInfo's
 * fields into the app preference store under those keys. saveUserInfo does nothing for null.
 * Otherwise it writes every key it lists, replacing a missing user id, auth status or sex with
 * zero-valued defaults and storing the other fields as given.
 */
package com.lannedex.yibang.base.config;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

public class UserInfoConfig {
    public final static int defaultUserIdValue = 0;
    public final static int authUnverifiedValue = 0;
    public final static int authVerifiedValue = 1;
    public final static int authPendingValue = 2;
    public final static String sexMaleLabel = "男";
    public final static String sexFemaleLabel = "女";
    public final static int authRejectedValue = 2;

    public static final int authStatusNone = 0;
    public static final int authStatusPending = 2;

    public static final int userTypeDefault  = 0;

    /**
     * Preference keys for the user record; readers must use these same names to find the values
     * saveUserInfo writes.
     */
    public static final String userIdKey = "userId";
    public static final String userNickNameKey = "userNickName";
    public static final String userTokenKey = "userToken";
    public static final String userMobileKey = "userMobile";
    public static final String userIconKey = "userIcon";
    public static final String userRegCityKey = "userRegCity";
    public static final String userRegDistrictKey = "userRegDistrict";
    public static final String interestServiceCategoryKey = "interestServiceCategory";
    public static final String platformBindKey = "platformBind";
    public static final String userSexKey = "userSex";
    public static final String statusKey = "status";
    public static final String isRealAuthKey = "isRealAuth";

    public static final String userRealNameKey = "userRealName";
    public static final String userRealAuthKey = "userRealAuth";
    public static final String userZmxyAuthKey = "userZMXYAuth";

    public static final String inviteCodeKey = "inviteCode";

    public static void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // A null user id is stored as 0, the same value as defaultUserIdValue.
            Integer userId = NumberUtils.getOrDefault(userInfo.getUserId(), 0);
            Utils.getPreference().put(UserInfoConfig.userIdKey, userId);
            Utils.getPreference().put(UserInfoConfig.userNickNameKey, userInfo.getUserNickName());
            Utils.getPreference().put(UserInfoConfig.userTokenKey, userInfo.getToken());
            Utils.getPreference().put(UserInfoConfig.userMobileKey, userInfo.getUserMobile());
            Utils.getPreference().put(UserInfoConfig.userIconKey, userInfo.getUserHeadIcon());
            Utils.getPreference().put(UserInfoConfig.userRegCityKey, userInfo.getRegCity());
            Utils.getPreference().put(UserInfoConfig.userRegDistrictKey, userInfo.getRegDistrict());

            // Both auth statuses default to authUnverifiedValue, so after a save a reader gets 0
            // rather than null for a user without that status.
            Integer realAuthStatus = NumberUtils.getOrDefault(userInfo.getRealAuthStatus(), UserInfoConfig.authUnverifiedValue);
            Utils.getPreference().put(UserInfoConfig.userRealAuthKey, realAuthStatus);

            Integer zmxyAuthStatus = NumberUtils.getOrDefault(userInfo.getZmxyAuthStatus(), UserInfoConfig.authUnverifiedValue);
            Utils.getPreference().put(UserInfoConfig.userZmxyAuthKey, zmxyAuthStatus);

            // A missing sex is stored as 0, which matches neither label constant above; those hold
            // display text, not the stored code.
            Integer userSex = NumberUtils.getOrDefault(userInfo.getUserSex(), UserInfoConfig.defaultUserIdValue);
            Utils.getPreference().put(UserInfoConfig.userSexKey, userSex);

            // Status, platform binding and invite code have no defaults, so null values are handed
            // straight to the preference store's put.
            Utils.getPreference().put(UserInfoConfig.statusKey, userInfo.getStatus());
            Utils.getPreference().put(UserInfoConfig.platformBindKey, userInfo.getPlatformBind());
            Utils.getPreference().put(UserInfoConfig.inviteCodeKey, userInfo.getInviteCode());
        }
    }
}

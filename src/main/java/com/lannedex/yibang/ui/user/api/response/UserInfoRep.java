package com.lannedex.yibang.ui.user.api.response;

import com.lannedex.yibang.domain.user.UserInfo;

/**
 * Answer of register/login/checkLogin: the user, the session token and the invite code.
 */
public class UserInfoRep {
    private UserInfo userInfo;
    private String token;
    private String inviteCode;
    private String entry;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getToken() {
        return token;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getEntry() {
        return entry;
    }
}

/*
 * Holds a user name, a password and an expiry value as three nullable fields with plain accessors
 * and no checks.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * Cached IM account (pref "imUserInfo"), reused while expireTime is later than now.
 */
public class ImUserInfoDo {
    private String userName;
    private String password;
    /**
     * expireTime is a boxed Long, so comparing it to the current time needs a null check first.
     */
    private Long expireTime;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(Long expireTime) {
        this.expireTime = expireTime;
    }
}

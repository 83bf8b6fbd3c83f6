package com.lannedex.yibang.po.vendor;

/**
 * IM account the server hands out: name, password and when they expire (epoch ms).
 */
public class ImUserInfoPo {
    private String userName;
    private String password;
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

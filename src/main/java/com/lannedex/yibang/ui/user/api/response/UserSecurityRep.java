/*
 * Holds a response saying whether the user has a login password and a pay password, each as a
 * nullable Integer flag with a getter and a setter.
 */
package com.lannedex.yibang.ui.user.api.response;

public class UserSecurityRep {

    /**
     * 是否存在登录密码
     */
    private Integer existLoginPassword;

    private Integer existPayPassword;

    public Integer getExistLoginPassword() {
        return existLoginPassword;
    }

    public void setExistLoginPassword(Integer existLoginPassword) {
        this.existLoginPassword = existLoginPassword;
    }

    public Integer getExistPayPassword() {
        return existPayPassword;
    }

    public void setExistPayPassword(Integer existPayPassword) {
        this.existPayPassword = existPayPassword;
    }
}

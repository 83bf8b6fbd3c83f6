/*
 * Holds a user's money amount, a user id, a bind flag and account-holder strings as plain mutable
 * properties with no logic.
 */
package com.lannedex.yibang.library.network.entities.base;

public class Balance {

    /**
     * A primitive double, unlike the String amounts in BalanceDetail and MakeSureBean. It reads
     * 0.0 when never set, and the setter accepts any value, including negatives.
     */
    private double user_money;
    private int user_id;
    private int isbind;
    private String auth_truename;
    private String auth_accountno;
    private String alipayAccount;

    public double getUser_money() {
        return user_money;
    }

    public void setUser_money(double user_money) {
        this.user_money = user_money;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getIsbind() {
        return isbind;
    }

    public void setIsbind(int isbind) {
        this.isbind = isbind;
    }

    public String getAuth_truename() {
        return auth_truename;
    }

    public void setAuth_truename(String auth_truename) {
        this.auth_truename = auth_truename;
    }

    public String getAuth_accountno() {
        return auth_accountno;
    }

    public void setAuth_accountno(String auth_accountno) {
        this.auth_accountno = auth_accountno;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }
}

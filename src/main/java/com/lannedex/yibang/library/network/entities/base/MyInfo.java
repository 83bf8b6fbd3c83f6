/*
 * Holds a user's money amount together with a list of auth records, each a nested MyAuthListBean
 * with pass-through getters and setters. The setter stores the list reference it receives and the
 * getter returns that same list, so the outer object and its callers share one mutable list.
 * Nothing here filters, sorts or validates the records.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.util.List;

public class MyInfo {

    /**
     * A primitive double that reads 0.0 until set.
     */
    private double userMoney;
    /**
     * Null until set, so code that iterates it must handle null as well as an empty list.
     */
    private List<MyAuthListBean> myAuthList;

    public double getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(double userMoney) {
        this.userMoney = userMoney;
    }

    public List<MyAuthListBean> getMyAuthList() {
        return myAuthList;
    }

    public void setMyAuthList(List<MyAuthListBean> myAuthList) {
        this.myAuthList = myAuthList;
    }

    /**
     * Declared static, so instances can be created without an enclosing MyInfo. Its fields match
     * AttestationStatus by name and type except auth_type, which is an int here and a String
     * there, so the two classes cannot be swapped without converting that field.
     */
    public static class MyAuthListBean {

        private int auth_type;
        private String auth_accountholdpic;
        private String auth_accountpic;
        private int auth_id;
        private String auth_intro;
        private String auth_account;
        private String auth_accountno;
        private String auth_truename;
        /**
         * A raw int that reads 0 when unset; the setter accepts any value.
         */
        private int auth_status;
        private int auth_userid;

        public int getAuth_type() {
            return auth_type;
        }

        public void setAuth_type(int auth_type) {
            this.auth_type = auth_type;
        }

        public String getAuth_accountholdpic() {
            return auth_accountholdpic;
        }

        public void setAuth_accountholdpic(String auth_accountholdpic) {
            this.auth_accountholdpic = auth_accountholdpic;
        }

        public String getAuth_accountpic() {
            return auth_accountpic;
        }

        public void setAuth_accountpic(String auth_accountpic) {
            this.auth_accountpic = auth_accountpic;
        }

        public int getAuth_id() {
            return auth_id;
        }

        public void setAuth_id(int auth_id) {
            this.auth_id = auth_id;
        }

        public String getAuth_intro() {
            return auth_intro;
        }

        public void setAuth_intro(String auth_intro) {
            this.auth_intro = auth_intro;
        }

        public String getAuth_account() {
            return auth_account;
        }

        public void setAuth_account(String auth_account) {
            this.auth_account = auth_account;
        }

        public String getAuth_accountno() {
            return auth_accountno;
        }

        public void setAuth_accountno(String auth_accountno) {
            this.auth_accountno = auth_accountno;
        }

        public String getAuth_truename() {
            return auth_truename;
        }

        public void setAuth_truename(String auth_truename) {
            this.auth_truename = auth_truename;
        }

        public int getAuth_status() {
            return auth_status;
        }

        public void setAuth_status(int auth_status) {
            this.auth_status = auth_status;
        }

        public int getAuth_userid() {
            return auth_userid;
        }

        public void setAuth_userid(int auth_userid) {
            this.auth_userid = auth_userid;
        }
    }
}

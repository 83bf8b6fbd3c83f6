/*
 * Holds one record made of an int isfollow, nine fans_ prefixed strings and two user display
 * strings, as a flat mutable holder whose getters return each field and whose setters assign it
 * with no checks. Strings read null and isfollow reads 0 until set.
 */
package com.lannedex.yibang.library.network.entities.base;

public class UserManagement {
    /**
     * Same int type as isfollow in PersonalHomepageBean, so the value copies between the two
     * without conversion; an unset value reads 0.
     */
    private int isfollow;
    private String fans_id;

    /**
     * fans_userid and fans_objuserid are two separate ids held as strings; compare them with
     * equals, not ==.
     */
    private String fans_userid;
    private String fans_objuserid;
    private String fans_longitude;
    private String fans_latitude;
    private String fans_status;
    private String fans_updatetime;
    private String fans_addip;
    /**
     * fans_addtime is a String here, unlike the long demand_addtime in ServiceInvited and
     * TobeInvitedBean, so time handling differs between these classes.
     */
    private String fans_addtime;
    private String user_nickname;
    private String user_headpic;


    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getFans_id() {
        return fans_id;
    }

    public void setFans_id(String fans_id) {
        this.fans_id = fans_id;
    }

    public String getFans_userid() {
        return fans_userid;
    }

    public void setFans_userid(String fans_userid) {
        this.fans_userid = fans_userid;
    }

    public String getFans_objuserid() {
        return fans_objuserid;
    }

    public void setFans_objuserid(String fans_objuserid) {
        this.fans_objuserid = fans_objuserid;
    }

    public String getFans_longitude() {
        return fans_longitude;
    }

    public void setFans_longitude(String fans_longitude) {
        this.fans_longitude = fans_longitude;
    }

    public String getFans_latitude() {
        return fans_latitude;
    }

    public void setFans_latitude(String fans_latitude) {
        this.fans_latitude = fans_latitude;
    }

    public String getFans_status() {
        return fans_status;
    }

    public void setFans_status(String fans_status) {
        this.fans_status = fans_status;
    }

    public String getFans_updatetime() {
        return fans_updatetime;
    }

    public void setFans_updatetime(String fans_updatetime) {
        this.fans_updatetime = fans_updatetime;
    }

    public String getFans_addip() {
        return fans_addip;
    }

    public void setFans_addip(String fans_addip) {
        this.fans_addip = fans_addip;
    }

    public String getFans_addtime() {
        return fans_addtime;
    }

    /**
     * Stores the text as given; no date parsing or format check happens here.
     */
    public void setFans_addtime(String fans_addtime) {
        this.fans_addtime = fans_addtime;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }
}

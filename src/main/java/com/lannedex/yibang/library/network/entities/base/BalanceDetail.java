/*
 * Holds one entry of a money history listing, mapped by Gson from a JSON object. Each field takes
 * the key of its own name, except flag, which the annotation binds to the water_flag key. The
 * accessors only store and return values, with no parsing or validation. Amounts and most ids are
 * Strings, while the type id and the two water_ timestamps are numeric, so callers convert as they
 * need.
 */
package com.lannedex.yibang.library.network.entities.base;

import com.google.gson.annotations.SerializedName;

public class BalanceDetail {

    private String water_id;
    private String water_no;
    /**
     * An int, while the typeid field further down is a String. The two are separate fields, and
     * nothing here keeps them in step.
     */
    private int water_typeid;
    private String water_userid;
    private String water_paymode;
    private String water_account;
    /**
     * The current, before and after amounts are Strings, so any text the payload carries is kept
     * as it is. Arithmetic on them needs parsing, which fails on null or non-numeric text.
     */
    private String water_nowamt;
    private String water_beforemoney;
    private String water_aftermoney;
    private String order_orderno;
    private String water_productid;
    private String water_producttitle;
    private String water_status;
    private String water_reason;
    private String water_addip;
    /**
     * Both water_ times are longs and read 0 when absent, whereas addtime below is a String; the
     * class neither relates nor converts between them.
     */
    private long water_updatetime;
    private long water_addtime;
    private String typeid;
    private String typename;
    /**
     * The getter and setter are named getFlag and setFlag after the Java field, not the JSON key,
     * so code outside uses flag while the payload uses water_flag.
     */
    @SerializedName("water_flag")
    private int flag;
    private String addtime;
    private String user_nickname;
    /**
     * user_sex and user_visitcount are Strings in this class but ints in DemandDetails, so sharing
     * values between the two needs conversion.
     */
    private String user_sex;
    private String user_headpic;
    private String user_visitcount;

    public String getWater_id() {
        return water_id;
    }

    public void setWater_id(String water_id) {
        this.water_id = water_id;
    }

    public String getWater_no() {
        return water_no;
    }

    public void setWater_no(String water_no) {
        this.water_no = water_no;
    }

    public int getWater_typeid() {
        return water_typeid;
    }

    public void setWater_typeid(int water_typeid) {
        this.water_typeid = water_typeid;
    }

    public String getWater_userid() {
        return water_userid;
    }

    public void setWater_userid(String water_userid) {
        this.water_userid = water_userid;
    }

    public String getWater_paymode() {
        return water_paymode;
    }

    public void setWater_paymode(String water_paymode) {
        this.water_paymode = water_paymode;
    }

    public String getWater_account() {
        return water_account;
    }

    public void setWater_account(String water_account) {
        this.water_account = water_account;
    }

    public String getWater_nowamt() {
        return water_nowamt;
    }

    public void setWater_nowamt(String water_nowamt) {
        this.water_nowamt = water_nowamt;
    }

    public String getWater_beforemoney() {
        return water_beforemoney;
    }

    public void setWater_beforemoney(String water_beforemoney) {
        this.water_beforemoney = water_beforemoney;
    }

    public String getWater_aftermoney() {
        return water_aftermoney;
    }

    public void setWater_aftermoney(String water_aftermoney) {
        this.water_aftermoney = water_aftermoney;
    }

    public String getOrder_orderno() {
        return order_orderno;
    }

    public void setOrder_orderno(String order_orderno) {
        this.order_orderno = order_orderno;
    }

    public String getWater_productid() {
        return water_productid;
    }

    public void setWater_productid(String water_productid) {
        this.water_productid = water_productid;
    }

    public String getWater_producttitle() {
        return water_producttitle;
    }

    public void setWater_producttitle(String water_producttitle) {
        this.water_producttitle = water_producttitle;
    }

    public String getWater_status() {
        return water_status;
    }

    public void setWater_status(String water_status) {
        this.water_status = water_status;
    }

    public String getWater_reason() {
        return water_reason;
    }

    public void setWater_reason(String water_reason) {
        this.water_reason = water_reason;
    }

    public String getWater_addip() {
        return water_addip;
    }

    public void setWater_addip(String water_addip) {
        this.water_addip = water_addip;
    }

    public long getWater_updatetime() {
        return water_updatetime;
    }

    public void setWater_updatetime(long water_updatetime) {
        this.water_updatetime = water_updatetime;
    }

    public long getWater_addtime() {
        return water_addtime;
    }

    public void setWater_addtime(long water_addtime) {
        this.water_addtime = water_addtime;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }

    public String getUser_visitcount() {
        return user_visitcount;
    }

    public void setUser_visitcount(String user_visitcount) {
        this.user_visitcount = user_visitcount;
    }
}

/*
 * Holds the full record of one demand together with profile fields of its user, as mutable
 * properties with pass-through getters and setters. It repeats every demand_ field of
 * BeanDemandListItem with the same types and adds demand_price plus user_ fields. The two classes
 * share no supertype, so moving data between them means copying field by field. It implements
 * Serializable, so instances can travel whole through java.io serialization.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the identifier is derived from the class shape, and any
 * field change makes earlier serialized instances unreadable. Serialization also walks the three
 * Object fields and throws NotSerializableException if a value stored in one of them is not
 * Serializable.
 */
public class DemandDetails implements Serializable {

    /**
     * A primitive double that reads 0.0 when never set, so an unset price and a zero price look
     * the same.
     */
    private double demand_price;
    private String demand_district;
    private double demand_longitude;
    private int demand_classid;
    private int demand_invitecount;
    private String demand_address;
    /**
     * An int, while demand_user_sex further down is an Object and the user_sex in BalanceDetail is
     * a String. These are independent fields with no conversion between them.
     */
    private int user_sex;
    /**
     * demand_expire_time and demand_addtime are longs and read 0 when absent; nothing here checks
     * that one comes before the other.
     */
    private long demand_expire_time;
    private int demand_id;
    private String demand_title;
    private String user_nickname;
    private String demand_city;
    private String user_headpic;
    private String demand_intro;
    /**
     * demand_appointtime, demand_servicemode and demand_user_sex are Objects, so callers must test
     * the runtime type before casting, and each is null when unset.
     */
    private Object demand_appointtime;
    private Object demand_servicemode;
    /**
     * Passed through as given; the setter does no format check.
     */
    private String user_regmobile;
    private String demand_photos;
    private Object demand_user_sex;
    private int demand_userid;
    private long demand_addtime;
    /**
     * A raw int with no range check, reading 0 when unset.
     */
    private int demand_status;
    private double demand_latitude;
    private String demand_message;
    /**
     * An int here but a String in BalanceDetail; an unset record reads 0.
     */
    private int user_visitcount;
    private String user_intro;

    public double getDemand_price() {
        return demand_price;
    }

    public void setDemand_price(double demand_price) {
        this.demand_price = demand_price;
    }

    public double getDemand_longitude() {
        return demand_longitude;
    }

    public void setDemand_longitude(double demand_longitude) {
        this.demand_longitude = demand_longitude;
    }

    public int getDemand_classid() {
        return demand_classid;
    }

    public void setDemand_classid(int demand_classid) {
        this.demand_classid = demand_classid;
    }

    public int getDemand_invitecount() {
        return demand_invitecount;
    }

    public void setDemand_invitecount(int demand_invitecount) {
        this.demand_invitecount = demand_invitecount;
    }

    public String getDemand_address() {
        return demand_address;
    }

    public void setDemand_address(String demand_address) {
        this.demand_address = demand_address;
    }


    public int getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public long getDemand_expire_time() {
        return demand_expire_time;
    }

    public void setDemand_expire_time(long demand_expire_time) {
        this.demand_expire_time = demand_expire_time;
    }

    public int getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(int demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getDemand_city() {
        return demand_city;
    }

    public void setDemand_city(String demand_city) {
        this.demand_city = demand_city;
    }

    public String getDemand_district() {
        return demand_district;
    }

    public void setDemand_district(String demand_district) {
        this.demand_district = demand_district;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }

    public String getDemand_intro() {
        return demand_intro;
    }

    public void setDemand_intro(String demand_intro) {
        this.demand_intro = demand_intro;
    }

    public Object getDemand_appointtime() {
        return demand_appointtime;
    }

    public void setDemand_appointtime(Object demand_appointtime) {
        this.demand_appointtime = demand_appointtime;
    }

    public Object getDemand_servicemode() {
        return demand_servicemode;
    }

    public void setDemand_servicemode(Object demand_servicemode) {
        this.demand_servicemode = demand_servicemode;
    }

    public String getUser_regmobile() {
        return user_regmobile;
    }

    public void setUser_regmobile(String user_regmobile) {
        this.user_regmobile = user_regmobile;
    }

    public String getDemand_photos() {
        return demand_photos;
    }

    public void setDemand_photos(String demand_photos) {
        this.demand_photos = demand_photos;
    }

    public Object getDemand_user_sex() {
        return demand_user_sex;
    }

    public void setDemand_user_sex(Object demand_user_sex) {
        this.demand_user_sex = demand_user_sex;
    }

    public int getDemand_userid() {
        return demand_userid;
    }

    public void setDemand_userid(int demand_userid) {
        this.demand_userid = demand_userid;
    }

    public long getDemand_addtime() {
        return demand_addtime;
    }

    public void setDemand_addtime(long demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public int getDemand_status() {
        return demand_status;
    }

    public void setDemand_status(int demand_status) {
        this.demand_status = demand_status;
    }

    public double getDemand_latitude() {
        return demand_latitude;
    }

    public void setDemand_latitude(double demand_latitude) {
        this.demand_latitude = demand_latitude;
    }

    public String getDemand_message() {
        return demand_message;
    }

    public void setDemand_message(String demand_message) {
        this.demand_message = demand_message;
    }

    public int getUser_visitcount() {
        return user_visitcount;
    }

    public void setUser_visitcount(int user_visitcount) {
        this.user_visitcount = user_visitcount;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }
}

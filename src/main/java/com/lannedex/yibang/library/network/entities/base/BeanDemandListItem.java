/*
 * Holds one item of a demand listing as mutable properties covering location, text, photo, timing
 * and status, each with a getter and setter that pass values through unchanged. Every field here
 * also appears in DemandDetails with the same type, but this class has no price or user profile
 * fields and is not Serializable.
 */
package com.lannedex.yibang.library.network.entities.base;

public class BeanDemandListItem {

    private String demand_district;
    /**
     * Longitude and latitude are primitive doubles, so an item that was never filled reads 0.0 for
     * both. They sit apart in the field list but are read as a pair.
     */
    private double demand_longitude;
    private String demand_intro;
    private int demand_classid;
    /**
     * Typed as Object, so any value can be stored. Callers must check its runtime type before
     * casting, and it is null when unset.
     */
    private Object demand_appointtime;
    /**
     * Also an Object, so the same check-before-cast rule applies.
     */
    private Object demand_servicemode;
    /**
     * A single String even though the name is plural. This class does no splitting, so callers
     * receive the raw value.
     */
    private String demand_photos;
    /**
     * An Object, like its twin in DemandDetails, which also carries a separate int user_sex.
     */
    private Object demand_user_sex;
    private int demand_userid;
    /**
     * demand_addtime and demand_expire_time are longs and read 0 when unset; no unit or ordering
     * between them is enforced here.
     */
    private long demand_addtime;
    private int demand_invitecount;
    private String demand_address;
    private long demand_expire_time;
    private int demand_id;
    /**
     * A raw int with no range check. An unset item reads 0, which looks the same as any status
     * coded 0.
     */
    private int demand_status;
    private double demand_latitude;
    private String demand_title;
    private String demand_message;
    private String demand_city;

    public String getDemand_district() {
        return demand_district;
    }

    public void setDemand_district(String demand_district) {
        this.demand_district = demand_district;
    }

    public double getDemand_longitude() {
        return demand_longitude;
    }

    public void setDemand_longitude(double demand_longitude) {
        this.demand_longitude = demand_longitude;
    }

    public String getDemand_intro() {
        return demand_intro;
    }

    public void setDemand_intro(String demand_intro) {
        this.demand_intro = demand_intro;
    }

    public int getDemand_classid() {
        return demand_classid;
    }

    public void setDemand_classid(int demand_classid) {
        this.demand_classid = demand_classid;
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

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getDemand_message() {
        return demand_message;
    }

    public void setDemand_message(String demand_message) {
        this.demand_message = demand_message;
    }

    public String getDemand_city() {
        return demand_city;
    }

    public void setDemand_city(String demand_city) {
        this.demand_city = demand_city;
    }
}

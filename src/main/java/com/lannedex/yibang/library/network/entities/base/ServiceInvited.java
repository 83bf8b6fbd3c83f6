/*
 * Holds one demand record together with user fields, an invite count and a distance, as a flat
 * mutable holder. Every getter returns its field unchanged and every setter assigns with no
 * parsing or checks. Apart from demand_addtime, which is a long, every field is a String. Counts,
 * prices, coordinates and the distance must therefore be parsed by whoever needs them as numbers,
 * and each reads null until set. TobeInvitedBean declares most of the same fields with the same
 * names and types, so most values can be copied between them setter by setter.
 */
package com.lannedex.yibang.library.network.entities.base;

public class ServiceInvited {
    private String demand_id;
    private String demand_userid;
    private String demand_classid;
    private String demand_title;
    private String demand_intro;
    private String demand_message;
    private String demand_photos;
    /**
     * demand_validity exists here but not in TobeInvitedBean, which has a long demand_expire_time
     * instead; copying between the two classes cannot carry this field across directly.
     */
    private String demand_validity;
    private String demand_appointtime;
    private String demand_servicemode;
    private String demand_unit;
    /**
     * Price is text, so parse it before doing arithmetic. An unset value is null, not zero, and
     * the reader has to handle that case.
     */
    private String demand_price;
    private String demand_city;
    private String demand_address;
    /**
     * Longitude and latitude are strings, unlike the double fields in PublishDemand, so converting
     * between the two needs parsing one way and formatting the other.
     */
    private String demand_longitude;
    private String demand_latitude;
    /**
     * Click and order counts are strings too, so incrementing one means parsing it, adding, and
     * storing the result back through the setter.
     */
    private String demand_clickcount;
    private String demand_ordercount;
    private String demand_status;
    private String demand_updatetime;
    private String demand_addip;
    /**
     * The only non-String field. It reads 0L when unset, so a zero here means either the setter
     * was never called or it was given 0.
     */
    private long demand_addtime;
    /**
     * These user fields sit in the same object as the demand fields rather than in a nested type,
     * so one ServiceInvited carries both.
     */
    private String user_sex;
    private String user_nickname;
    private String user_headpic;
    private String user_visitcount;
    /**
     * invitecount is a String like the demand counters, not an int, so an unset value is null
     * rather than 0.
     */
    private String invitecount;
    /**
     * Declared last, but its accessors come first below; it is a plain String with no unit or
     * formatting applied here.
     */
    private String distance;

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDemand_id() {
        return demand_id;
    }

    public void setDemand_id(String demand_id) {
        this.demand_id = demand_id;
    }

    public String getDemand_userid() {
        return demand_userid;
    }

    public void setDemand_userid(String demand_userid) {
        this.demand_userid = demand_userid;
    }

    public String getDemand_classid() {
        return demand_classid;
    }

    public void setDemand_classid(String demand_classid) {
        this.demand_classid = demand_classid;
    }

    public String getDemand_title() {
        return demand_title;
    }

    public void setDemand_title(String demand_title) {
        this.demand_title = demand_title;
    }

    public String getDemand_intro() {
        return demand_intro;
    }

    public void setDemand_intro(String demand_intro) {
        this.demand_intro = demand_intro;
    }

    public String getDemand_message() {
        return demand_message;
    }

    public void setDemand_message(String demand_message) {
        this.demand_message = demand_message;
    }

    public String getDemand_photos() {
        return demand_photos;
    }

    public void setDemand_photos(String demand_photos) {
        this.demand_photos = demand_photos;
    }

    public String getDemand_validity() {
        return demand_validity;
    }

    public void setDemand_validity(String demand_validity) {
        this.demand_validity = demand_validity;
    }

    public String getDemand_appointtime() {
        return demand_appointtime;
    }

    public void setDemand_appointtime(String demand_appointtime) {
        this.demand_appointtime = demand_appointtime;
    }

    public String getDemand_servicemode() {
        return demand_servicemode;
    }

    public void setDemand_servicemode(String demand_servicemode) {
        this.demand_servicemode = demand_servicemode;
    }

    public String getDemand_unit() {
        return demand_unit;
    }

    public void setDemand_unit(String demand_unit) {
        this.demand_unit = demand_unit;
    }

    public String getDemand_price() {
        return demand_price;
    }

    public void setDemand_price(String demand_price) {
        this.demand_price = demand_price;
    }

    public String getDemand_city() {
        return demand_city;
    }

    public void setDemand_city(String demand_city) {
        this.demand_city = demand_city;
    }

    public String getDemand_address() {
        return demand_address;
    }

    public void setDemand_address(String demand_address) {
        this.demand_address = demand_address;
    }

    public String getDemand_longitude() {
        return demand_longitude;
    }

    public void setDemand_longitude(String demand_longitude) {
        this.demand_longitude = demand_longitude;
    }

    public String getDemand_latitude() {
        return demand_latitude;
    }

    public void setDemand_latitude(String demand_latitude) {
        this.demand_latitude = demand_latitude;
    }

    public String getDemand_clickcount() {
        return demand_clickcount;
    }

    public void setDemand_clickcount(String demand_clickcount) {
        this.demand_clickcount = demand_clickcount;
    }

    public String getDemand_ordercount() {
        return demand_ordercount;
    }

    public void setDemand_ordercount(String demand_ordercount) {
        this.demand_ordercount = demand_ordercount;
    }

    public String getDemand_status() {
        return demand_status;
    }

    public void setDemand_status(String demand_status) {
        this.demand_status = demand_status;
    }

    public String getDemand_updatetime() {
        return demand_updatetime;
    }

    public void setDemand_updatetime(String demand_updatetime) {
        this.demand_updatetime = demand_updatetime;
    }

    public String getDemand_addip() {
        return demand_addip;
    }

    public void setDemand_addip(String demand_addip) {
        this.demand_addip = demand_addip;
    }

    public long getDemand_addtime() {
        return demand_addtime;
    }

    /**
     * Takes a primitive long, so a boxed or textual value must be converted before the call, and
     * null cannot be stored.
     */
    public void setDemand_addtime(long demand_addtime) {
        this.demand_addtime = demand_addtime;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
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

    public String getUser_visitcount() {
        return user_visitcount;
    }

    public void setUser_visitcount(String user_visitcount) {
        this.user_visitcount = user_visitcount;
    }

    public String getInvitecount() {
        return invitecount;
    }

    public void setInvitecount(String invitecount) {
        this.invitecount = invitecount;
    }
}

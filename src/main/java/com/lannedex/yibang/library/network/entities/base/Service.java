package com.lannedex.yibang.library.network.entities.base;

/**
 * A service of the old home list: what is offered, at what price, by whom, how far away, and whether the
 * signed-in user follows its provider (isfollow 1).
 */
public class Service {

    private String service_id;
    private String service_userid;
    private String service_title;
    private String service_price;
    private String service_unit;
    private String user_nickname;
    private String user_headpic;
    private String distance;
    private int isfollow;

    public String getService_id() {
        return service_id;
    }

    public String getService_userid() {
        return service_userid;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_price() {
        return service_price;
    }

    public String getService_unit() {
        return service_unit;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }
}

package com.lannedex.yibang.library.network.entities.base;

/**
 * A service the user has collected, with its owner's head picture; photos are comma-separated names.
 */
public class CollectService {

    private String service_title;
    private String service_price;
    private String service_servicemode;
    private String service_photos;
    private String user_headpic;

    public String getService_title() {
        return service_title;
    }

    public String getService_price() {
        return service_price;
    }

    public String getService_servicemode() {
        return service_servicemode;
    }

    public String getService_photos() {
        return service_photos;
    }

    public String getUser_headpic() {
        return user_headpic;
    }
}

/*
 * A read-only entry of the user's own service list, with getters only. Unlike the other service
 * records, the price is a double and the counts are ints, so they arrive ready for arithmetic.
 */
package com.lannedex.yibang.library.network.entities.base;

/**
 * One of the user's own services as the service manager lists it; add time is in seconds.
 */
public class ServiceManager {

    private String service_id;
    private String service_classid;
    private String service_title;
    private String service_photos;
    /**
     * Held as a double, so sums and products of prices can show binary rounding error.
     */
    private double service_price;
    private String service_servicemode;
    /**
     * This is in seconds, while java.util.Date takes milliseconds, so multiply by 1000 first. For
     * example, 90 s becomes 90000 ms.
     */
    private long service_addtime;
    private int user_visitcount;
    private int service_favcount;
    private int service_ordercount;

    public String getService_id() {
        return service_id;
    }

    public String getService_classid() {
        return service_classid;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_photos() {
        return service_photos;
    }

    public double getService_price() {
        return service_price;
    }

    public String getService_servicemode() {
        return service_servicemode;
    }

    public long getService_addtime() {
        return service_addtime;
    }

    public int getUser_visitcount() {
        return user_visitcount;
    }

    public int getService_favcount() {
        return service_favcount;
    }

    public int getService_ordercount() {
        return service_ordercount;
    }
}

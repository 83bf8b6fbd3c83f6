/*
 * A read-only record of one service entry. Every field has a getter and none has a setter, so
 * nothing in this class ever assigns them.
 */
package com.lannedex.yibang.library.network.entities.base;

/**
 * A service of the user's service list; status 2 means paused.
 */
public class BeanServiceListItem {

    private String service_id;
    private String service_userid;
    private String service_title;
    private String service_intro;
    private String service_price;
    private String service_unit;
    private String service_ordercount;
    /**
     * The only numeric field. Price, order count and star rating all stay text, so callers must
     * parse them before doing any arithmetic or comparison.
     */
    private int service_status;
    private String service_evaluatestar;

    public String getService_id() {
        return service_id;
    }

    public String getService_userid() {
        return service_userid;
    }

    public String getService_title() {
        return service_title;
    }

    public String getService_intro() {
        return service_intro;
    }

    public String getService_price() {
        return service_price;
    }

    public String getService_unit() {
        return service_unit;
    }

    public String getService_ordercount() {
        return service_ordercount;
    }

    public int getService_status() {
        return service_status;
    }

    public String getService_evaluatestar() {
        return service_evaluatestar;
    }
}

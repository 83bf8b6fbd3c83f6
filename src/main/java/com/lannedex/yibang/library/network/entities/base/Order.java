/*
 * A read-only order record in which every field has a getter and none has a setter. Only the
 * status is an int. The amount, time, ids, type and phone numbers all stay strings, so comparing
 * or summing them needs parsing first.
 */
package com.lannedex.yibang.library.network.entities.base;

/**
 * An order of the old API: its type (service or demand), status, both parties, the product and the amount.
 */
public class Order {

    private String order_type;
    private int order_status;
    private String order_userid;
    /**
     * A second user id next to order_userid. The two are separate fields and nothing here requires
     * them to match or to differ.
     */
    private String order_service_userid;
    private String order_productid;
    private String order_productphotos;
    private String order_orderamount;
    private String order_addtime;
    private String order_tel;
    /**
     * The nickname and head picture are single fields, so they describe only one person on the
     * order, and this class does not say which one.
     */
    private String user_nickname;
    private String user_headpic;
    private String userPhone;

    public String getOrder_type() {
        return order_type;
    }

    public int getOrder_status() {
        return order_status;
    }

    public String getOrder_userid() {
        return order_userid;
    }

    public String getOrder_service_userid() {
        return order_service_userid;
    }

    public String getOrder_productid() {
        return order_productid;
    }

    public String getOrder_productphotos() {
        return order_productphotos;
    }

    public String getOrder_orderamount() {
        return order_orderamount;
    }

    public String getOrder_addtime() {
        return order_addtime;
    }

    public String getOrder_tel() {
        return order_tel;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public String getUserPhone() {
        return userPhone;
    }
}

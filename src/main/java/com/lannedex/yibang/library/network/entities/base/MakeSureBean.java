/*
 * Holds an order number, a money amount and an order id, all as Strings with pass-through
 * accessors.
 */
package com.lannedex.yibang.library.network.entities.base;

public class MakeSureBean {
    private String orderno;
    /**
     * A String amount, unlike the double in Balance, so callers must parse it before doing
     * arithmetic.
     */
    private String usermoney;
    private String orderId;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getUsermoney() {
        return usermoney;
    }

    public void setUsermoney(String usermoney) {
        this.usermoney = usermoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}

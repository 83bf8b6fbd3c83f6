/*
 * Lets code set or read a payment choice on any serializable request type.
 */
package com.lannedex.yibang.base.network.entities.request.base;

import java.io.Serializable;

public interface IPayRequest extends Serializable {

    String getPayment();

    void setPayment(String payment);
}

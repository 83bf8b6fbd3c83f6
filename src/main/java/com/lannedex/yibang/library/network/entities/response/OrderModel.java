/*
 * Adds a list of Order items to ResponseData, stored and returned by reference; the list is null
 * until assigned.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Order;

import java.util.List;

public class OrderModel extends ResponseData {

    private List<Order> list;

    public List<Order> getList() {
        return list;
    }

    public void setList(List<Order> list) {
        this.list = list;
    }
}

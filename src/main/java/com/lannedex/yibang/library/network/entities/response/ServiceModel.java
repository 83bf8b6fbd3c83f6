/*
 * Response wrapper that adds one list of Service entries to ResponseData. The list is exposed
 * through a plain getter and setter.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Service;

import java.util.List;

public class ServiceModel extends ResponseData {

    private List<Service> list;

    /**
     * Hands back the same list object that is stored, so changes made by the caller show up here
     * too. Returns null if nothing was set.
     */
    public List<Service> getList() {
        return list;
    }

    public void setList(List<Service> list) {
        this.list = list;
    }
}

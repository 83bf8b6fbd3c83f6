/*
 * Response wrapper that adds one list of ServiceManager entries to the fields inherited from
 * ResponseData. There is no setter, so nothing in this class assigns the list.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.ServiceManager;

import java.util.List;

public class ServiceManagerModel extends ResponseData {

    private List<ServiceManager> list;

    /**
     * Returns the stored list itself, or null if it was never filled.
     */
    public List<ServiceManager> getList() {
        return list;
    }
}

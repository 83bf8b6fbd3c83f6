/*
 * Extends ResponseData with a list of ServiceInvited items; setList keeps the caller's list, and
 * getList returns that same reference.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.ServiceInvited;

import java.util.List;

public class ServiceInvitedModel extends ResponseData {

    private List<ServiceInvited> list;

    public List<ServiceInvited> getList() {
        return list;
    }

    public void setList(List<ServiceInvited> list) {
        this.list = list;
    }
}

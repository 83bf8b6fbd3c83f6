/*
 * Response wrapper that adds one list of TobeInvitedBean entries to ResponseData. The list is
 * exposed through a plain getter and setter.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.TobeInvitedBean;

import java.util.List;

public class TobeInvitedModel extends ResponseData {

    private List<TobeInvitedBean> list;

    /**
     * Returns the stored reference, not a copy, or null when no list was set or received.
     */
    public List<TobeInvitedBean> getList() {
        return list;
    }

    public void setList(List<TobeInvitedBean> list) {
        this.list = list;
    }
}

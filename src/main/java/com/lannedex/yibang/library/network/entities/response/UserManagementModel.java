/*
 * Response wrapper that adds one list of UserManagement entries to ResponseData. The list is
 * exposed through a plain getter and setter.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.UserManagement;

import java.util.List;

public class UserManagementModel extends ResponseData {

    private List<UserManagement> list;

    /**
     * Returns the stored reference, not a copy, or null when no list was set or received.
     */
    public List<UserManagement> getList() {
        return list;
    }

    public void setList(List<UserManagement> list) {
        this.list = list;
    }
}

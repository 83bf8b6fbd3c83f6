/*
 * Extends ResponseData with a list of AttestationStatus items held by reference: setList stores
 * the given list itself, and getList returns that same list.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.AttestationStatus;

import java.util.List;

public class AttestationModel extends ResponseData {

    private List<AttestationStatus> list;

    public List<AttestationStatus> getList() {
        return list;
    }

    public void setList(List<AttestationStatus> list) {
        this.list = list;
    }
}

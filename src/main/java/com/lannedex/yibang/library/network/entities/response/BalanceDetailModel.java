/*
 * Extends ResponseData with a list of BalanceDetail entries; setList keeps the caller's list
 * object, and getList hands back that same object.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.BalanceDetail;

import java.util.List;

public class BalanceDetailModel extends ResponseData {

    private List<BalanceDetail> list;

    public List<BalanceDetail> getList() {
        return list;
    }

    public void setList(List<BalanceDetail> list) {
        this.list = list;
    }
}

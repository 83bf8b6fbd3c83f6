/*
 * Adds a list of Balance items to ResponseData; the field is null until setList or some other
 * assignment fills it.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Balance;

import java.util.List;

public class BalanceModel extends ResponseData {

    private List<Balance> list;

    public List<Balance> getList() {
        return list;
    }

    public void setList(List<Balance> list) {
        this.list = list;
    }
}

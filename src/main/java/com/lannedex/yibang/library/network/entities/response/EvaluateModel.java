/*
 * Adds a list of Evaluate items to ResponseData, reached through getList and setList, which store
 * the list by reference.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Evaluate;

import java.util.List;

public class EvaluateModel extends ResponseData {

    private List<Evaluate> list;

    public List<Evaluate> getList() {
        return list;
    }

    public void setList(List<Evaluate> list) {
        this.list = list;
    }
}

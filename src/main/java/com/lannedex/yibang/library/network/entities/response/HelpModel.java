/*
 * Adds a list of Help items to ResponseData, read through getList and replaced through setList.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Help;

import java.util.List;

public class HelpModel extends ResponseData {

    private List<Help> list;

    public List<Help> getList() {
        return list;
    }

    public void setList(List<Help> list) {
        this.list = list;
    }
}

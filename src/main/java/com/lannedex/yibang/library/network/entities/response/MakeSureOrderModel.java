/*
 * Extends ResponseData with a list of MakeSureBean items; setList stores the given list as is, and
 * getList returns it.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.MakeSureBean;

import java.util.List;

public class MakeSureOrderModel extends ResponseData {

    private List<MakeSureBean> list;

    public List<MakeSureBean> getList() {
        return list;
    }

    public void setList(List<MakeSureBean> list) {
        this.list = list;
    }
}

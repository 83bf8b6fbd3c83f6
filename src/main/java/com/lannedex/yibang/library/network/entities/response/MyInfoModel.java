/*
 * Adds a list of MyInfo items to ResponseData; both accessors pass the same list reference through
 * unchanged.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.MyInfo;

import java.util.List;

public class MyInfoModel extends ResponseData {

    private List<MyInfo> list;

    public List<MyInfo> getList() {
        return list;
    }

    public void setList(List<MyInfo> list) {
        this.list = list;
    }
}

/*
 * Adds to the fields inherited from ResponseData a list of AddressBean items, read and replaced
 * through getList and setList; the list stays null until assigned.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.AddressBean;

import java.util.List;

public class AddressDetailModel extends ResponseData {

    private List<AddressBean> list;

    public List<AddressBean> getList() {
        return list;
    }

    public void setList(List<AddressBean> list) {
        this.list = list;
    }
}

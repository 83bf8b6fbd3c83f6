/*
 * Extends ResponseData with a list of DemandDetails items; getList returns whatever list was last
 * stored, or null if none was.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.DemandDetails;

import java.util.List;

public class DemandDetailsModel extends ResponseData {

    private List<DemandDetails> list;

    public List<DemandDetails> getList() {
        return list;
    }

    public void setList(List<DemandDetails> list) {
        this.list = list;
    }
}

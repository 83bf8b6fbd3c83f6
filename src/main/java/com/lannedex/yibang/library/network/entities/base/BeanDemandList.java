/*
 * Adds one list of BeanDemandListItem to the ResponseData envelope. There is no setter, so the
 * list stays null unless something fills the field.
 */
package com.lannedex.yibang.library.network.entities.base;

import com.lannedex.yibang.library.network.entities.ResponseData;
import java.util.List;

/**
 * One page of the user's demands.
 */
public class BeanDemandList extends ResponseData {

    private List<BeanDemandListItem> list;

    public List<BeanDemandListItem> getList() {
        return list;
    }
}

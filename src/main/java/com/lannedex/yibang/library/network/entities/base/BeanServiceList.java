/*
 * Adds one list of BeanServiceListItem to the ResponseData envelope. There is no setter, so the
 * list stays null unless something fills the field.
 */
package com.lannedex.yibang.library.network.entities.base;

import com.lannedex.yibang.library.network.entities.ResponseData;
import java.util.List;

/**
 * One page of the user's services.
 */
public class BeanServiceList extends ResponseData {

    private List<BeanServiceListItem> list;

    public List<BeanServiceListItem> getList() {
        return list;
    }
}

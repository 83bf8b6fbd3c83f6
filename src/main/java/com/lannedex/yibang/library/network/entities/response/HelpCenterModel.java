/*
 * Adds a list of HelpCenter items to ResponseData; the class offers only a getter, so no method
 * here assigns the list.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;

import java.util.List;

public class HelpCenterModel extends ResponseData {

    private List<HelpCenter> list;

    public List<HelpCenter> getList() {
        return list;
    }
}

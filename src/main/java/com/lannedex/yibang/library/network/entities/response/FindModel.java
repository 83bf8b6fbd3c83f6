/*
 * Unlike most responses here, this adds a single Find object rather than a list to ResponseData,
 * kept in the data field.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Find;

public class FindModel extends ResponseData {

    private Find data;

    public Find getData() {
        return data;
    }

    public void setData(Find data) {
        this.data = data;
    }
}

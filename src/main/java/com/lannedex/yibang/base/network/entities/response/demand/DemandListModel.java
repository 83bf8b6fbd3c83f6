package com.lannedex.yibang.base.network.entities.response.demand;

import com.lannedex.yibang.base.network.entities.ResponseData;

/**
 * Demand list answer of the older demand endpoints.
 */
public class DemandListModel extends ResponseData<Object> {
}

package com.lannedex.yibang.base.network.entities.response.common;

import com.lannedex.yibang.base.network.entities.ResponseData;

/**
 * IM account answer of the older IM endpoint.
 */
public class IMModel extends ResponseData<Object> {
}

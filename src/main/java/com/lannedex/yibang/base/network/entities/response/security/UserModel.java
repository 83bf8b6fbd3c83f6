package com.lannedex.yibang.base.network.entities.response.security;

import com.lannedex.yibang.base.network.entities.ResponseData;

/**
 * Sign-in answer of the older third-party endpoints.
 */
public class UserModel extends ResponseData<Object> {
}

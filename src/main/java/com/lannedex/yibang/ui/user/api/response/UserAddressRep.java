/*
 * Response body holding the user's address list as parsed. The getter returns that list as is,
 * which may be null.
 */
package com.lannedex.yibang.ui.user.api.response;

import com.lannedex.yibang.domain.user.UserAddress;

import java.util.List;

/**
 * The user's addresses.
 */
public class UserAddressRep {
    private List<UserAddress> userAddressList;

    public List<UserAddress> getUserAddressList() {
        return userAddressList;
    }
}

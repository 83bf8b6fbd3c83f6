package com.lannedex.yibang.base.config;

import java.util.UUID;

/**
 * Values every request carries.
 */
public class CommonConfig {

    /** A fresh random string for the request's "nonce". */
    public static String createNonce() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

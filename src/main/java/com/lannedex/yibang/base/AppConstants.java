package com.lannedex.yibang.base;

/**
 * Constants of the older screens.
 */
public class AppConstants {
    /** Order time (epoch ms) shown when an order carries none. */
    public static final Integer defaultOrderTime = 0;
}

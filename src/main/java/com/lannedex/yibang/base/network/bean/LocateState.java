/*
 * Holds three integer location-state codes; nothing in this class reads or changes them.
 */
package com.lannedex.yibang.base.network.bean;

/**
 * @描述：定位状态
 **/
public class LocateState {

    public static final int LOCATE_STATE_111 = 111;
    public static final int LOCATE_STATE_666 = 666;
    public static final int LOCATE_STATE_888 = 888;

}

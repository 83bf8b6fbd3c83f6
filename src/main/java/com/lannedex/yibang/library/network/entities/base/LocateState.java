/*
 * Three distinct int constants for locating, success and failure, which callers compare against by
 * name.
 */
package com.lannedex.yibang.library.network.entities.base;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;
}

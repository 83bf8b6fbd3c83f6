// Stand-in for the AR SDK's native platform check (com.alibaba.aivex, no public artifact): the
// native engine is not present here, so it is never prepared.
package com.alibaba.aivex;

public class Platform {
    public static boolean isPrepared() {
        return false;
    }
}

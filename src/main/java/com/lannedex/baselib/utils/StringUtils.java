package com.lannedex.baselib.utils;

/**
 * Text checks of the older screens; null counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isAnyEmpty(CharSequence... values) {
        for (CharSequence s : values) {
            if (isEmpty(s)) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Argument checks that return quietly when their condition holds and otherwise throw JoyException
 * with the caller's message through JoyExceptionHandler. Blank strings, numbers rejected by
 * NumberUtils.isValid, and comparisons that NumberUtils.compare judges false all count as
 * failures.
 */
package com.lannedex.yibang.base.exception;

import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 参数校验
 *
 */
public class JoyParamsCheck {

    public static void checkTrue(boolean expression, String msg) {
        if (!expression) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }

    public static void checkNotNull(Object o, String msg) {
        if (o == null) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }

    public static void checkNotEmpty(String str, String msg) {
        if (StringUtils.isNullOrBlank(str)) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }

    public static void checkValidNumber(Number num, String msg) {
        if (!NumberUtils.isValid(num)) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }

    /**
     * Delegates to NumberUtils.compare with CompareOperator.EGT, which makes it the same as
     * checkCompare with that operator fixed.
     */
    public static <T extends Comparable<T>> void checkNotLess(T left, T right, String msg) {
        if (!NumberUtils.compare(left, CompareOperator.EGT, right)) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }

    public static <T extends Comparable<T>> void checkCompare(T left, CompareOperator operator, T right, String msg) {
        if (!NumberUtils.compare(left, operator, right)) {
            JoyExceptionHandler.throwJoyException(msg);
        }
    }
}

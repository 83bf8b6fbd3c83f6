/*
 * Static helpers that always throw JoyException with the given message and an optional cause; they
 * never return normally.
 */
package com.lannedex.yibang.base.exception;

/**
 * 异常处理器
 *
 */
public class JoyExceptionHandler {

    public static void throwJoyException(String msg) {
        throw new JoyException(msg);
    }

    public static void throwJoyException(String msg, Throwable cause) {
        throw new JoyException(msg, cause);
    }
}

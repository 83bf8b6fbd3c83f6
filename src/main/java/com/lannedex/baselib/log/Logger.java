package com.lannedex.baselib.log;

/**
 * One-line debug log of the older screens, through the support logger.
 */
public class Logger {

    public static void log(String message) {
        com.lannedex.baselib.support.logger.Logger.debug("%s", message);
    }

    public static void d(String message) {
        log(message);
    }
}

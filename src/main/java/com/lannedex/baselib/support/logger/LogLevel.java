/*
 * Log levels held by Settings, which defaults to FULL.
 */
package com.lannedex.baselib.support.logger;

public enum LogLevel {
    FULL, NONE
}

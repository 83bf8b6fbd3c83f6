/*
 * Logging contract with level methods taking a format and args, JSON and XML output, throwable
 * logging, init returning Settings, and tag yielding a Printer with overridden tag and stack
 * depth.
 */
package com.lannedex.baselib.support.logger;

public interface Printer {

    void debug(String message, Object... args);

    void verbose(String message, Object... args);

    void info(String message, Object... args);

    void warn(String message, Object... args);

    void error(String message, Object... args);

    void wtf(String message, Object... args);

    void json(String json);

    void xml(String xml);

    void logThrowable(Throwable t, String message, Object... args);

    Settings init(String tag);

    Printer tag(String tag, int stackTraceLength);

    Settings getSettings();

    void clear();
}

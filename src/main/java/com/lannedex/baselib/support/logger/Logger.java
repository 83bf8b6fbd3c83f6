/*
 * Static facade that forwards every logging call to one shared Printer, created as a LoggerPrinter
 * when the class loads. init replaces that printer with a fresh one and returns its Settings for
 * chained configuration. tag and methodCount return whatever the printer gives back for a one-off
 * override of tag or stack depth.
 */
package com.lannedex.baselib.support.logger;

public final class Logger {

    private static final String DEFAULT_TAG = "PRETTYLOGGER";
    private static Printer printer = new LoggerPrinter();

    private Logger() {
        // no instance
    }

    public static Settings init() {
        return init(DEFAULT_TAG);
    }

    public static Settings init(String tag) {
        // Discards any earlier printer, along with its settings, before init(tag) runs on the new
        // one.
        printer = new LoggerPrinter();
        return printer.init(tag);
    }

    public static void clear() {
        printer.clear();
        // After clear the field is null, so init must run before any other call.
        printer = null;
    }

    public static Printer tag(String tag) {
        // Reuses the configured method count, while methodCount(int) passes a null tag instead.
        return printer.tag(tag, printer.getSettings().getMethodCount());
    }

    public static Printer methodCount(int methodCount) {
        return printer.tag(null, methodCount);
    }

    public static Printer tag(String tag, int methodCount) {
        return printer.tag(tag, methodCount);
    }

    public static void debug(String message, Object... args) {
        printer.debug(message, args);
    }

    public static void log(String message, Object... args) {
        printer.logThrowable(null, message, args);
    }

    public static void logThrowable(Throwable t, String message, Object... args) {
        printer.logThrowable(t, message, args);
    }

    public static void verbose(String message, Object... args) {
        printer.verbose(message, args);
    }

    public static void error(String message, Object... args) {
        printer.error(message, args);
    }

    public static void info(String message, Object... args) {
        printer.info(message, args);
    }

    public static void wtf(String message, Object... args) {
        printer.wtf(message, args);
    }

    public static void json(String json) {
        printer.json(json);
    }

    public static void xml(String xml) {
        printer.xml(xml);
    }
}

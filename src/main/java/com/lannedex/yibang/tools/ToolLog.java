/*
 * Thin front end over the Logger library that gates every call on the static enabled flag.
 * configure sets the shared tag, keeping the old one when the new tag is empty, stores the flag
 * and registers an AndroidLogAdapter built from a PrettyFormatStrategy that uses the tag. Each
 * level method passes its first String to Logger as the message and any further arguments as its
 * format arguments, and d, debug, log and e forward to those methods.
 */
package com.lannedex.yibang.tools;

import android.text.TextUtils;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class ToolLog {
    /**
     * 默认tag
     */
    public static String tag = "BaseTag";

    /**
     * Starts false, so nothing is logged until configure is called with true or the public field
     * is set directly.
     */
    public static boolean enabled = false;


    public static void configure(String tag, boolean enabled) {
        if (!TextUtils.isEmpty(tag)) {
            ToolLog.tag = tag;
        }
        ToolLog.enabled = enabled;
        // Thread info is printed only when logging is enabled; methodCount(2) and methodOffset(7)
        // set how many call-stack lines Logger prints and how many stack frames it skips first.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(ToolLog.enabled)
                .methodCount(2)
                .methodOffset(7)
                .tag(ToolLog.tag)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void logDebug(String message) {
        if (enabled) {
            // The single-argument form passes an empty argument array, so the message goes to
            // Logger with no format arguments.
            logDebug(message, new Object[0]);
        }
    }

    /**
     * The parameter named tag is the Logger message; a null or empty one is replaced by "" so
     * Logger never receives null.
     */
    public static void logDebug(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.d(tag, args);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            logInfo(message, new Object[0]);
        }
    }

    public static void logInfo(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.i(tag, args);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            logWarn(message, new Object[0]);
        }
    }


    public static void logWarn(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.w(tag, args);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            logError(message, new Object[0]);
        }
    }

    public static void logError(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.e(tag, args);
        }
    }

    public static void logJson(String json) {
        if (enabled) {
            // Empty or null text is skipped rather than passed to Logger.json.
            if (!TextUtils.isEmpty(json)) {
                Logger.json(json);
            }
        }
    }

    public static void logXml(String xml) {
        if (enabled) {
            if (!TextUtils.isEmpty(xml)) {
                Logger.xml(xml);
            }
        }
    }

    public static <T> void logObject(T object) {
        // The object is serialized through the shared ToolGson before the enabled check in
        // logJson, so this costs a Gson call even when logging is off.
        logJson(ToolGson.getInstance().toJson(object));
    }

    public static void d(String message, Object... args) {
        logDebug(message, args);
    }

    public static void debug(String message) {
        logDebug(message);
    }

    public static void log(String message) {
        logDebug(message);
    }

    public static void e(String message, Object... args) {
        logError(message, args);
    }
}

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

    public static boolean enabled = false;


    public static void configure(String tag, boolean enabled) {
        if (!TextUtils.isEmpty(tag)) {
            ToolLog.tag = tag;
        }
        ToolLog.enabled = enabled;
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(ToolLog.enabled)
                .a(2)
                .b(7)
                .tag(ToolLog.tag)
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
    }

    public static void logDebug(String message) {
        if (enabled) {
            logDebug(null, message);
        }
    }

    public static void logDebug(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.a(tag, args);
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            logInfo(null, message);
        }
    }

    public static void logInfo(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.c(tag, args);
        }
    }

    public static void logWarn(String message) {
        if (enabled) {
            logWarn(null, message);
        }
    }


    public static void logWarn(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.e(tag, args);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            logError(null, message);
        }
    }

    public static void logError(String tag, Object... args) {
        if (enabled) {
            if (TextUtils.isEmpty(tag)) {
                tag = "";
            }
            Logger.b(tag, args);
        }
    }

    public static void logJson(String json) {
        if (enabled) {
            if (!TextUtils.isEmpty(json)) {
                Logger.b(json);
            }
        }
    }

    public static void logXml(String xml) {
        if (enabled) {
            if (!TextUtils.isEmpty(xml)) {
                Logger.c(xml);
            }
        }
    }

    public static <T> void logObject(T object) {
        logJson(ToolGson.getInstance().toJson(object));
    }
}

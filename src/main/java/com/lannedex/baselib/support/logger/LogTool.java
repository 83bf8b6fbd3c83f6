/*
 * Sink taking a tag and a message per log priority; Settings supplies AndroidLogTool when none is
 * set.
 */
package com.lannedex.baselib.support.logger;

public interface LogTool {
    void logDebug(String tag, String message);

    void logInfo(String tag, String message);

    void logWarn(String tag, String message);

    void logError(String tag, String message);

    void logVerbose(String tag, String message);

    void logAssert(String tag, String message);
}

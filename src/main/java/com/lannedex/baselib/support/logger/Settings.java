/*
 * Fluent configuration for a printer; each setter returns this, so calls chain after Logger.init.
 * The Compat setters are deprecated aliases that delegate to the plain ones.
 */
package com.lannedex.baselib.support.logger;

public final class Settings {

    /**
     * Defaults are methodCount 2, thread info shown, offset 0 and level FULL.
     */
    private int methodCount = 2;
    private boolean showThreadInfo = true;
    private int methodOffset = 0;
    private LogTool logTool;
    private LogLevel logLevel = LogLevel.FULL;

    public Settings hideThreadInfo() {
        this.showThreadInfo = false;
        return this;
    }

    @Deprecated
    public Settings setMethodCountCompat(int methodCount) {
        return setMethodCount(methodCount);
    }

    public Settings setMethodCount(int methodCount) {
        // Negative counts are clamped to zero: -3 becomes 0, while 5 stays 5.
        this.methodCount = methodCount < 0 ? 0 : methodCount;
        return this;
    }

    @Deprecated
    public Settings setLogLevelCompat(LogLevel logLevel) {
        return setLogLevel(logLevel);
    }

    public Settings setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    @Deprecated
    public Settings setMethodOffsetCompat(int methodOffset) {
        return setMethodOffset(methodOffset);
    }

    public Settings setMethodOffset(int methodOffset) {
        // Unlike methodCount, the offset is stored without clamping.
        this.methodOffset = methodOffset;
        return this;
    }

    public Settings setLogTool(LogTool logTool) {
        this.logTool = logTool;
        return this;
    }

    public int getMethodCount() {
        return methodCount;
    }

    public boolean isShowThreadInfo() {
        return showThreadInfo;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public int getMethodOffset() {
        return methodOffset;
    }

    public LogTool getLogTool() {
        // Lazily creates and keeps an AndroidLogTool when none was set, so this getter never
        // returns null.
        if (logTool == null) {
            logTool = new AndroidLogTool();
        }
        return logTool;
    }
}

/*
 * Printer that formats messages and routes them by priority to the LogTool held in Settings. init
 * sets the default tag and a fresh Settings. tag() stores a per-thread tag and method count, which
 * the next log call on that thread uses and then clears. json and xml pretty-print their input and
 * log it at debug level, or log the error with the raw text at error level when parsing fails. log
 * builds a header of the thread name and caller stack frames and puts it before the text.
 */
package com.lannedex.baselib.support.logger;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Formats a message (String.format with its args), adds the thread and calling method when the
 * settings ask for them, and hands it to the settings' LogTool. A tag set by tag() applies to the
 * next message only.
 */
final class LoggerPrinter implements Printer {
    private static final int JSON_INDENT = 2;

    /**
     * Used whenever no per-thread tag is pending, until init replaces it.
     */
    private String tag = "PRETTYLOGGER";
    /**
     * ThreadLocals keep a tag set on one thread from landing on another thread's next message.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final ThreadLocal<Integer> localMethodCount = new ThreadLocal<>();
    private Settings settings;

    @Override
    public Settings init(String tag) {
        if (tag == null || tag.trim().length() == 0) {
            throw new IllegalArgumentException("tag may not be null or empty");
        }
        this.tag = tag;
        // init replaces any earlier Settings, so changes made to settings before init are lost.
        this.settings = new Settings();
        return settings;
    }

    @Override
    public Settings getSettings() {
        // Created lazily, so logging works without init and again after clear.
        if (settings == null) {
            settings = new Settings();
        }
        return settings;
    }

    @Override
    public Printer tag(String tag, int methodCount) {
        // A null tag keeps the default tag but still sets the method count for the next message.
        if (tag != null) {
            localTag.set(tag);
        }
        localMethodCount.set(methodCount);
        return this;
    }

    @Override
    public void debug(String message, Object... args) {
        log(Log.DEBUG, message, args);
    }

    @Override
    public void verbose(String message, Object... args) {
        log(Log.VERBOSE, message, args);
    }

    @Override
    public void info(String message, Object... args) {
        log(Log.INFO, message, args);
    }

    @Override
    public void warn(String message, Object... args) {
        log(Log.WARN, message, args);
    }

    @Override
    public void error(String message, Object... args) {
        log(Log.ERROR, message, args);
    }

    @Override
    public void wtf(String message, Object... args) {
        log(Log.ASSERT, message, args);
    }

    @Override
    public void logThrowable(Throwable t, String message, Object... args) {
        if (t != null) {
            // The stack trace text is appended to the message, and the combined string still goes
            // through String.format when args are given.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(t);
        }
        log(Log.ERROR, message, args);
    }

    @Override
    public void json(String json) {
        if (json == null || json.trim().length() == 0) {
            debug("Empty/Null json content");
            return;
        }
        try {
            // A leading '[' selects JSONArray; anything else is parsed as a JSONObject; both are
            // indented by 2 spaces.
            String text = json.trim();
            debug(text.startsWith("[") ? new JSONArray(text).toString(JSON_INDENT) : new JSONObject(text).toString(JSON_INDENT));
        } catch (JSONException e) {
            // On a parse failure the exception message and the original untrimmed input are logged
            // at error level.
            error(e.getMessage() + "\n" + json);
        }
    }

    @Override
    public void xml(String xml) {
        if (xml == null || xml.trim().length() == 0) {
            debug("Empty/Null xml content");
            return;
        }
        try {
            // An identity transform with INDENT on writes the XML out again with indentation.
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(out));
            debug(out.toString());
        } catch (Exception e) {
            error(e.getMessage() + "\n" + xml);
        }
    }

    @Override
    public void clear() {
        // The next log call creates a new Settings, so level, LogTool and method count go back to
        // what a fresh Settings holds.
        settings = null;
    }

    /**
     * Synchronized so that one message's header and text are built and written before another
     * thread's message starts.
     */
    private synchronized void log(int priority, String message, Object... args) {
        Settings s = getSettings();
        String logTag = localTag.get() != null ? localTag.get() : tag;
        Integer count = localMethodCount.get();
        // The per-thread tag and count are cleared before the level check, so even a suppressed
        // message uses them up.
        localTag.remove();
        localMethodCount.remove();
        if (s.getLogLevel() == LogLevel.NONE) {
            return;
        }
        // Without args the message is logged verbatim and a '%' in it needs no escaping; with
        // args, String.format applies.
        String text = message == null ? "" : (args == null || args.length == 0 ? message : String.format(message, args));
        StringBuilder header = new StringBuilder();
        if (s.isShowThreadInfo()) {
            header.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        // A count set through tag() overrides the method count in the settings, for this message
        // only.
        int methods = count != null ? count : s.getMethodCount();
        StackTraceElement[] trace = new Throwable().getStackTrace();
        // Frames start at the first caller outside the logger plus the configured offset. For a
        // trace of LoggerPrinter.log, LoggerPrinter.debug, Logger.debug, Activity.onCreate and so
        // on, firstOutside gives 3; with offset 0 and count 2, onCreate and its caller are
        // printed. The at + i bound stops at the end of the trace.
        for (int i = 0, at = firstOutside(trace) + s.getMethodOffset(); i < methods && at + i < trace.length; i++) {
            StackTraceElement e = trace[at + i];
            header.append(e.getClassName()).append('.').append(e.getMethodName())
                    .append(" (").append(e.getFileName()).append(':').append(e.getLineNumber()).append(")\n");
        }
        String all = header + text;
        LogTool out = s.getLogTool();
        // DEBUG and any unrecognised priority fall through to logDebug.
        switch (priority) {
            case Log.VERBOSE:
                out.logVerbose(logTag, all);
                break;
            case Log.INFO:
                out.logInfo(logTag, all);
                break;
            case Log.WARN:
                out.logWarn(logTag, all);
                break;
            case Log.ERROR:
                out.logError(logTag, all);
                break;
            case Log.ASSERT:
                out.logAssert(logTag, all);
                break;
            default:
                out.logDebug(logTag, all);
                break;
        }
    }

    /** Index of the first stack frame outside this logger. */
    private static int firstOutside(StackTraceElement[] trace) {
        // Returns 0 when every frame belongs to the logger, so the header then starts at the top
        // frame.
        for (int i = 0; i < trace.length; i++) {
            String name = trace[i].getClassName();
            if (!name.equals(LoggerPrinter.class.getName()) && !name.equals(Logger.class.getName())) {
                return i;
            }
        }
        return 0;
    }
}

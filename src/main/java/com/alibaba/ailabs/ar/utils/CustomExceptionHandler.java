/*
 * Acts as the uncaught-exception handler. It writes the crash's stack trace, plus the time and
 * device fields, to log/crash.log under the app's external files directory. It then hands the
 * exception to the handler that was the default when this object was built.
 */
package com.alibaba.ailabs.ar.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {
    private final String CRASH_DIR_NAME = "log";
    private final String CRASH_FILE_NAME = "crash.log";
    /**
     * Read at construction, so it holds whichever handler was the default at that moment.
     */
    private final Thread.UncaughtExceptionHandler DEFAULT_HANDLER = Thread.getDefaultUncaughtExceptionHandler();

    private Context context;

    public CustomExceptionHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(byteArrayOutputStream);
        // The trace is rendered into memory first, so the file is opened only when there is text
        // to write.
        e.printStackTrace(printStream);
        byte[] data = byteArrayOutputStream.toByteArray();
        String stackTrace = new String(data);
        FileWriter fileWriter = null;
        try {
            String crashFilePath = context.getExternalFilesDir(CRASH_DIR_NAME).getAbsolutePath() + File.separator + CRASH_FILE_NAME;
            File crashFile = new File(crashFilePath);
            if (crashFile.exists()) {
                if (crashFile.isDirectory()) {
                    // A directory at that path cancels the write, but the finally block still runs
                    // and the previous handler still receives the exception.
                    return;
                }
            } else {
                crashFile.createNewFile();
            }

            if (!TextUtils.isEmpty(stackTrace)) {
                // FileWriter without append truncates the file, so it keeps only the latest crash.
                fileWriter = new FileWriter(crashFile);
                String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis());
                fileWriter.append("time=" + format + "\n");
                fileWriter.append("model=" + Build.MODEL + "\n");
                fileWriter.append("release=" + Build.VERSION.RELEASE + "\n");
                fileWriter.append("sdk=" + Build.VERSION.SDK_INT + "\n");
                fileWriter.append("crash" + "\n" + stackTrace + "\n\n\n\n\n\n");

                fileWriter.flush();
            }

        } catch (Exception ie) {
            ie.printStackTrace();
        } finally {
            try {
                byteArrayOutputStream.close();
                printStream.close();
                fileWriter.close();
            } catch (Exception ie) {
                ie.printStackTrace();
            }
            // Reached on every path, including failed writes, so the usual crash handling still
            // happens.
            DEFAULT_HANDLER.uncaughtException(t, e);
        }
    }
}

package com.alibaba.ailabs.ar.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alibaba.ailabs.ar.utils.ArLog;

/**
 * Singleton that takes the Chladni code results of the AR service (one per frame, null when none)
 * on its own handler thread and keeps the last code read.
 */
public class ChladniCode {
    private static final String TAG = ChladniCode.class.getSimpleName();
    private static final int MSG_RESULT = 46;
    private static ChladniCode INSTANCE = null;

    private HandlerThread handlerThread = null;
    private Handler handler = null;
    private volatile String lastCode = null;

    public static synchronized ChladniCode getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ChladniCode();
        }
        return INSTANCE;
    }

    /**
     * Calling init again keeps the running thread.
     */
    public synchronized void init() {
        if (handlerThread != null) {
            return;
        }
        handlerThread = new HandlerThread("chladni-code");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_RESULT) {
                    String code = (String) msg.obj;
                    if (!code.equals(lastCode)) {
                        ArLog.d(TAG, "chladni code: " + code);
                    }
                    lastCode = code;
                }
            }
        };
    }

    public synchronized void destroy() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
            lastCode = null;
        }
    }

    /**
     * Empty results and results posted before init are dropped.
     */
    public synchronized void postTask(String result) {
        if (handler != null && result != null && !result.isEmpty()) {
            handler.sendMessage(Message.obtain(handler, MSG_RESULT, result));
        }
    }
}

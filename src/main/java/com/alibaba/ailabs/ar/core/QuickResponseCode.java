/*
 * Decodes QR and medicine-type codes from NV21 frame buffers on a dedicated background thread and
 * hands the first result to a registered callback. Call init to build the thread, setCallBack to
 * receive results and postTask to queue frames. The image size comes from the focus width and
 * height in ARServiceControl divided by its deflate ratio. After one result, stopRecognize drops
 * every later frame until setStopRecognize(false) or destroy clears it.
 */
package com.alibaba.ailabs.ar.core;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.taobao.ma.analyze.api.MaAnalyzeAPI;
import com.taobao.ma.bar.parser.MaBarParSer;
import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.qr.parser.MaQrParSer;

public class QuickResponseCode {
    private static final String TAG = QuickResponseCode.class.getSimpleName();
    private static QuickResponseCode INSTANCE = null;

    private HandlerThread handlerThread = null;
    private Handler handler = null;
    private QuickResponseCodeCallBack callBack = null;
    private boolean stopRecognize = false;

    /**
     * Lazily creates the single shared instance under the class lock, so concurrent first calls
     * get the same object.
     */
    public static QuickResponseCode getInstance() {
        synchronized (QuickResponseCode.class) {
            if (INSTANCE == null) {
                INSTANCE = new QuickResponseCode();
            }
            return INSTANCE;
        }
    }

    /**
     * Calling init again first tears down the existing thread through destroy, which also resets
     * stopRecognize to false.
     */
    public void init() {
        if (null != handlerThread) {
            destroy();
        }
        handlerThread = new HandlerThread("quick-response-code");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Checked here as well as in postTask because frames queued before a stop are
                // still delivered to this handler.
                if (!stopRecognize) {
                    if (msg.what == 45) {
                        byte[] cropData = (byte[]) msg.obj;
                        // For example, a focus width of 600 and a deflate ratio of 2 give 300. The
                        // cast truncates, and cropData is read as an NV21 image of exactly these
                        // dimensions.
                        int left = (int) (ARServiceControl.getInstance().getFocusWidth() / ARServiceControl.getInstance().getDeflateRatio());
                        int top = (int) (ARServiceControl.getInstance().getFocusHeight() / ARServiceControl.getInstance().getDeflateRatio());
                        // Zero or negative sizes skip the frame without any callback.
                        if (left > 0 && top > 0) {
                            YuvImage yuv = new YuvImage(cropData, ImageFormat.NV21, left, top, null);
                            MaBarParSer maBarParSer = new MaBarParSer();
                            MaQrParSer qrParser = new MaQrParSer();

                            MaAnalyzeAPI.registerResultParser(maBarParSer);
                            MaAnalyzeAPI.registerResultParser(qrParser);
                            // Decodes over the whole image rectangle and only looks for the QR and
                            // MEDICINE types.
                            MaResult maResult = MaAnalyzeAPI.decode(yuv, new Rect(0, 0, left, top), MaType.QR, MaType.MEDICINE);
                            if (null != maResult) {
                                if (null != callBack && !stopRecognize) {
                                    // The flag is set before the callback so that no second result
                                    // is delivered and later postTask calls are dropped.
                                    setStopRecognize(true);
                                    callBack.onResult(maResult);
                                }
                            }
                        }
                    }
                    super.handleMessage(msg);
                }
            }
        };
    }

    public void setStopRecognize(boolean stopRecognize) {
        this.stopRecognize = stopRecognize;
    }

    public void destroy() {
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
            handler = null;
            stopRecognize = false;
        }
    }

    public void postTask(byte[] cropData) {
        // Frames are dropped silently when init has not run, after destroy, or once a result has
        // stopped recognition.
        if (handlerThread != null && handler != null && !stopRecognize) {
            Message msg = Message.obtain(handler);
            msg.obj = cropData;
            msg.what = 45;
            handler.sendMessage(msg);
        }
    }

    /**
     * Always returns true.
     */
    public boolean setCallBack(QuickResponseCodeCallBack callBack) {
        this.callBack = callBack;
        return true;
    }

    public interface QuickResponseCodeCallBack {
        void onResult(MaResult maResult);
    }

}

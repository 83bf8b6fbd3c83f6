/*
 * Wraps a native image-AR tracking engine and a native object detector behind one shared instance
 * that callers drive frame by frame. A static block loads both native libraries. createARService
 * builds and starts the native engine under serviceLock and moves state to SERVICE_RUNNING;
 * destroyARService tears it down. setWidthHeight and setFocusRegion can be called in either order,
 * and together they convert an on-screen focus rectangle into camera-frame coordinates. postTask,
 * detectAirService and onDetectRequest then use that region, divided by deflateRatio. Reads of
 * native results take serviceLock and run only while the service is running, returning null (or 1
 * for clearing) otherwise.
 */
package com.alibaba.ailabs.ar.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Environment;
import android.util.Log;

import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.request.DetectRequest;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.taobao.tbarmagic.nativeWrapper.AIRObjectDetector;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class ARServiceControl {

    /**
     * Lifecycle of the native service; only createARService and destroyARService change it, and
     * the guarded accessors read it under serviceLock.
     */
    private STATE state = STATE.SERVICE_UNINITIALIZED;

    public enum STATE {
        SERVICE_UNINITIALIZED,
        SERVICE_RUNNING,
        SERVICE_PAUSED
    }

    private static final String TAG = ARServiceControl.class.getSimpleName();

    /**
     * Static, so one lock guards nativeService and state for every caller thread, including the
     * background thread started by loadLocalTargetAsync.
     */
    private static final Object serviceLock = new Object();

    /**
     * Set only when both loadLibrary calls succeed; if the first throws, the second is not
     * attempted.
     */
    private static boolean libraryReady = false;

    private static ARServiceControl INSTANCE = null;

    static {
        // Runs once at class initialization; a load failure is logged and swallowed, so the class
        // still loads and isLibraryReady reports the outcome.
        try {
            System.loadLibrary("ImageArSdk1.0");
            System.loadLibrary("AIRObjectDetection");
            libraryReady = true;
        } catch (Throwable e) {
            ArLog.d("jni_onload", "load library err:" + e.getMessage());
        }
    }

    public static boolean isLibraryReady() {
        return libraryReady;
    }

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized ARServiceControl getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ARServiceControl();
        }
        return INSTANCE;
    }

    /**
     * Only clears the reference; it does not call destroy, so a running native service is not
     * stopped here.
     */
    public static synchronized void deleteInstance() {
        INSTANCE = null;
    }

    private String mParContent = "";
    /**
     * Set once by init; passed to the native engine as its target directory and used as the base
     * of the cascade config path.
     */
    private String mExternDir = "";

    private boolean isInit = false;

    /**
     * Native handle; 0 means no native service exists. It is nonzero from createARService until
     * destroyARService deletes it.
     */
    private long nativeService = 0;

    private boolean enableDetectRequest = false;
    private boolean moveOnScreen = false;
    private boolean isCameraReady = false;
    private boolean isFocusReady = false;

    int cameraWidth;
    int cameraHeight;
    /**
     * These hold view coordinates after setFocusRegion, then camera-frame coordinates after
     * recalculateFocusRegion, with width and height floored to multiples of 32.
     */
    private int focusX = 0;
    private int focusY = 0;
    private int focusWidth = 0;
    private int focusHeight = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private float scaleRatio = 1;
    /**
     * Becomes 2 once a converted focus side exceeds 600; frame sizes are divided by it before
     * every native detector or tracker call.
     */
    private int deflateRatio = 1;

    /**
     * Only the first call takes effect; later calls are ignored until destroy clears isInit. It
     * should run before createARService, which reads mExternDir.
     */
    public synchronized void init(String cacheDirPath) {
        if (!isInit) {
            mExternDir = cacheDirPath;
            isInit = true;
        }
    }

    public boolean isARServiceReady() {
        if (nativeService != 0) {
            return true;
        }
        return false;
    }

    /**
     * Acts only in SERVICE_UNINITIALIZED. An existing handle is reused, otherwise the engine is
     * created in mode 0 and started. AIR detection is disabled before the detector starts, and
     * state becomes running whatever the native return values are.
     */
    public void createARService(float angle) {
        synchronized (serviceLock) {
            if (state == STATE.SERVICE_UNINITIALIZED) {
                if (nativeService == 0) {
                    nativeService = createARService(0, angle, mParContent, mExternDir);
                    startARService(nativeService);
                    ArLog.d(TAG, "start ImageAR SDK " + nativeService);
                }
                AIRObjectDetector.nativeDisableDetection();
                int result = AIRObjectDetector.nativeAIRStart(mExternDir + "/cascadeClassConfig.xml");
                ArLog.d(TAG, "start AIR SDK " + result);
                state = STATE.SERVICE_RUNNING;
            }
        }
    }

    /**
     * Starts a new thread for each call; the handle and state are checked again inside the lock
     * because destroyARService may run before the thread does.
     */
    public void loadLocalTargetAsync() {
        if (nativeService != 0) {
            new Thread(new Runnable() {
                public void run() {
                    synchronized (serviceLock) {
                        if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                            loadLocalTarget(nativeService);
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Works in two phases. Setting PAUSED and stopping the engine happen without the lock, so
     * guarded accessors skip native calls once they next get the lock. The locked block then stops
     * AIR, deletes the handle and zeroes it, and returns to UNINITIALIZED so createARService can
     * run again.
     */
    public void destroyARService() {
        if (nativeService != 0) {
            state = STATE.SERVICE_PAUSED;
            stopARService(nativeService);
            ArLog.d(TAG, "stop ImageAR SDK");
        }
        synchronized (serviceLock) {
            if (state == STATE.SERVICE_PAUSED) {
                state = STATE.SERVICE_UNINITIALIZED;
                AIRObjectDetector.nativeAIRStop();
                if (nativeService != 0) {
                    deleteARService(nativeService);
                    ArLog.d(TAG, "delete ImageAR SDK");
                    nativeService = 0;
                }
            }
        }
    }

    /**
     * Returns the first detected object, or null when nothing is found or no focus region has been
     * set. The frame size is the converted focus size divided by deflateRatio; for example,
     * 640x352 with deflateRatio 2 gives 320x176.
     */
    public DetectedObject detectAirService(byte[] frame) {
        DetectedObject result = null;
        if (focusWidth != 0 && focusHeight != 0) {
            ArrayList<DetectedObject> detectedObjects = new ArrayList<>();
            AIRObjectDetector.nativeAIRDetect(frame, focusWidth / deflateRatio, focusHeight / deflateRatio, System.currentTimeMillis(), detectedObjects);
            ArLog.d(TAG, "detectAirService: " + focusWidth + ", " + focusHeight);
            if (detectedObjects != null && detectedObjects.size() != 0) {
                result = detectedObjects.get(0);
            }
        }
        return result;
    }

    /**
     * Hands a recognized result's position to the detector, using the same reduced frame size; the
     * native error code is only logged.
     */
    public void setAIRDetectObject(AIRRecognizeResult airRecognizeResult, byte[] frameData) {
        if (airRecognizeResult != null) {
            int err = AIRObjectDetector.nativeAIRSetDetectObjectPosition(
                    new DetectedObject(airRecognizeResult, focusWidth / deflateRatio, focusHeight / deflateRatio),
                    frameData,
                    focusWidth / deflateRatio,
                    focusHeight / deflateRatio);
            ArLog.d(TAG, "setAIRDetectObject: " + err + ", " + focusWidth + ", " + focusHeight);
        }
    }

    /**
     * Does nothing unless init ran; otherwise it clears the detect-request flag and isInit, then
     * tears down the native service.
     */
    public synchronized void destroy() {
        if (isInit) {
            enableDetectRequest = false;
            isInit = false;
            destroyARService();
        }
    }

    /**
     * Returns 0 without a native call until the focus region is converted and a service exists;
     * camera size and focus origin are passed divided by deflateRatio.
     */
    public int setTrackFrameParam() {
        if (isFocusReady && nativeService != 0) {
            return setTrackFrameParam(nativeService, cameraWidth / deflateRatio, cameraHeight / deflateRatio, focusX / deflateRatio, focusY / deflateRatio);
        }
        return 0;
    }

    /**
     * Rejects a negative origin or a non-positive size and keeps the previous region. Otherwise it
     * stores the view-space rectangle and clears isFocusReady, so even an already converted region
     * is converted again.
     */
    public boolean setFocusRegion(int x, int y, int w, int h, int view_width, int view_height) {
        //网格的尺寸和位置
        if (x < 0 || y < 0 || w <= 0 || h <= 0) {
            return false;
        }
        ArLog.d(TAG, "setFocusRegion:" + "focusWidth=" + w + "," + "focusHeight=" + h);
        focusX = x;
        focusY = y;
        focusWidth = w;
        focusHeight = h;
        viewWidth = view_width;
        viewHeight = view_height;
        isFocusReady = false;
        recalculateFocusRegion();
        return true;
    }

    private void recalculateFocusRegion() {
        // Runs once per focus region, and only after both setWidthHeight and setFocusRegion have
        // been called, in either order. setFocusRegion clears isFocusReady, so each new region is
        // converted again.
        if (isCameraReady && !isFocusReady) {
            // setFocusRegion never stores zero sizes, so this means no region has been set yet;
            // returning leaves isFocusReady false so a later call retries.
            if (focusHeight == 0 || focusWidth == 0) {
                Log.i(TAG, "recalculateFocusRegion: width = 0, height = 0");
                return;
            }
            //计算视图处理最适合的缩放大小
            float cameraimageSize = cameraWidth;
            float cameraimageHigh = cameraHeight;
            float viewSize = viewWidth;
            float viewHigh = viewHeight;
            float widthRatio, heightRatio;
            // With orientation 0, the camera frame is rotated relative to the view, so the view
            // height is compared against the camera width.
            if (Session.getInstance().getOrientation() == 0) {
                widthRatio = viewHigh * 1f / cameraimageSize;
                heightRatio = viewSize * 1f / cameraimageHigh;
            } else {
                widthRatio = viewSize * 1f / cameraimageSize;
                heightRatio = viewHigh * 1f / cameraimageHigh;
            }
            // The larger of the two ratios scales the camera frame so it covers the whole view,
            // overflowing on one axis. Example, orientation 0, camera 1280x720, view 1080x2160:
            // widthRatio = 2160/1280 = 1.6875, heightRatio = 1080/720 = 1.5, so ratio = 1.6875 and
            // the scaled frame is 2160x1215.
            float ratio = Math.max(widthRatio, heightRatio);
            cameraimageSize = Math.round(cameraimageSize * ratio);
            cameraimageHigh = Math.round(cameraimageHigh * ratio);
            float tempFocusX, tempFocusY;
            if (Session.getInstance().getOrientation() == 0) {
                // x and y are swapped between view and camera frame here
                if (ratio == widthRatio) {
                    //如果显示过小，左右留有余边
                    tempFocusX = focusY;
                    // The scaled frame overflows the view on one axis, and the whole overflow is
                    // added on that axis; in the example above, with a view width of 1080 and a
                    // scaled height of 1215, tempFocusY = focusX + 135.
                    tempFocusY = cameraimageHigh + focusX - viewSize;
                } else {
                    //如果显示过小，上下留有余边
                    tempFocusX = cameraimageSize + focusY - viewHigh;
                    tempFocusY = focusX;
                }
            } else {
                if (ratio == widthRatio) {
                    //如果显示过小，上下留有余边
                    tempFocusX = focusX;
                    tempFocusY = cameraimageHigh + focusY - viewHigh;
                } else {
                    //如果显示过小，左右留有余边
                    tempFocusX = cameraimageSize + focusX - viewSize;
                    tempFocusY = focusY;
                }
            }

            // Kept for getScaleRatio; the focus values below are divided by this same ratio.
            scaleRatio = ratio;
            focusX = Math.round(tempFocusX);
            focusY = Math.round(tempFocusY);
            ArLog.d(TAG, "recalculateFocusRegion0: " + focusX + ", " + focusY + ", " +
                    focusWidth + ", " + focusHeight + ", " + ratio);

            // Compound assignment on an int truncates after the float division; focusY 540 with
            // ratio 1.6875 becomes 320.
            focusX /= ratio;
            focusY /= ratio;
            // Orientation 1 keeps the axes, while any other orientation swaps width and height.
            // Each side is divided by ratio and floored to a multiple of 32; for example, 1080 /
            // 1.6875 = 640 stays 640, and 1000 / 1.6875 = 592 becomes 576.
            if (Session.getInstance().getOrientation() == 1) {
                focusWidth = (int) (focusWidth / ratio) / 32 * 32;
                focusHeight = (int) (focusHeight / ratio) / 32 * 32;
            } else {
                int temp = focusWidth;
                focusWidth = (int) (focusHeight / ratio) / 32 * 32;
                focusHeight = (int) (temp / ratio) / 32 * 32;
            }

            // A 640x640 region sets deflateRatio to 2, so native frames become 320x320. Nothing in
            // this class sets it back to 1.
            if (focusWidth > 600 || focusHeight > 600) {
                deflateRatio = 2;
            }

            ArLog.d(TAG, "recalculateFocusRegion1: " + focusX + ", " + focusY + ", " +
                    focusWidth + ", " + focusHeight + ", " + deflateRatio);
            // The crop goes to Session before isFocusReady is set, so anything gated on the flag
            // sees the new crop.
            Session.getInstance().setCropData(focusX, focusY, focusWidth, focusHeight, deflateRatio);
            isFocusReady = true;
        }
    }

    public float getScaleRatio() {
        return scaleRatio;
    }

    public float getDeflateRatio() {
        return deflateRatio;
    }

    /**
     * Does not clear isFocusReady, so a new camera size arriving after conversion leaves the
     * current focus region unchanged.
     */
    public void setWidthHeight(int width, int height) {
        cameraWidth = width;
        cameraHeight = height;
        isCameraReady = true;
        recalculateFocusRegion();
    }


    public int getCameraWidth() {
        return cameraWidth;
    }

    public int getCameraHeight() {
        return cameraHeight;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    /**
     * Returns null when no service is running; holding the lock stops destroyARService from
     * deleting the handle during the native call.
     */
    public TrackResult[] getTrackResult() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return getArTrackResult(nativeService);
            }
        }
        return null;
    }

    /**
     * Same guard as getTrackResult.
     */
    public Track3DResult[] get3DTrackResult() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return get3DTrackResult(nativeService);
            }
        }
        return null;
    }

    /**
     * Same guard as getTrackResult.
     */
    public AIRRecognizeResult[] getAIRRecognizeResult() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return getAIRRecognizeResult(nativeService);
            }
        }
        return null;
    }

    /**
     * Same guard as getTrackResult.
     */
    public String getChladniResult() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return getChladniResult(nativeService);
            }
        }
        return null;
    }

    /**
     * Same guard as getTrackResult.
     */
    public byte[] getAIRRecognizeFrame() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return getAIRRecognizeFrame(nativeService);
            }
        }
        return null;
    }

    /**
     * Returns 1 when no running service exists, instead of a native status.
     */
    public int clearAIRRecognizeResults() {
        synchronized (serviceLock) {
            if (nativeService != 0 && state == STATE.SERVICE_RUNNING) {
                return clearAIRRecognizeResults(nativeService);
            }
        }
        return 1;
    }

    /**
     * Adding the frame and tracking it happen in one locked block, so teardown cannot run between
     * them. The running state is taken to mean a handle exists, because createARService sets it
     * only after creating one; enable is passed as isPowerOn.
     */
    public void postTask(byte[] frameData, boolean enable) {
        synchronized (serviceLock) {
            ArLog.d(TAG, "postTask: " + state.ordinal());
            if (state == STATE.SERVICE_RUNNING) {
                addFrame(frameData);
                doTrackFrame(nativeService, System.currentTimeMillis(), enable);
                ArLog.d(TAG, "TimoTracking postTask: " + enable);
            }
        }
    }

    public boolean enableDetectRequest(boolean enable) {
        enableDetectRequest = enable;
        return true;
    }

    /**
     * Reports false while the screen is moving, even if requests are enabled.
     */
    public boolean isEnableDetectRequest() {
        return enableDetectRequest && !moveOnScreen;
    }

    public void notifyARServiceMoveOnScreen(boolean isMoving) {
        this.moveOnScreen = isMoving;
    }

    /**
     * Returns an empty string unless the focus region is ready, requests are enabled and the
     * screen is not moving. The JPEG is built under the lock, while the network POST runs outside
     * it.
     */
    public String onDetectRequest(byte[] frameData, final String targetIDs, final int fixImageLength) {
        String result = "";
        try {
            ArLog.d(TAG, "onDetectRequest: " + (!isFocusReady) + (!enableDetectRequest) + moveOnScreen);
            if (isFocusReady && enableDetectRequest && !moveOnScreen) {
                ArLog.d(TAG, "onDetectRequest: run : " + (!isFocusReady) + ", " + (!enableDetectRequest) + ", " + moveOnScreen);
                ByteArrayOutputStream bos = null;
                synchronized (serviceLock) {
                    if (state == STATE.SERVICE_RUNNING) {
                        YuvImage image = null;
                        if (frameData != null) {
                            // Width is focusHeight and height is focusWidth, each divided by
                            // deflateRatio; a 640x352 region with deflateRatio 2 gives an image
                            // 176 wide and 320 tall.
                            image = new YuvImage(frameData, ImageFormat.NV21, focusHeight / deflateRatio, focusWidth / deflateRatio, null);
                        }
                        // bos stays null when the service is not running, and that skips the
                        // request below.
                        bos = new ByteArrayOutputStream();
                        if (image != null && image.getWidth() > 0 && image.getHeight() > 0) {
                            image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 75, bos);
                        } else {
                            Log.e(TAG, "onDetectRequest: compress to jpeg failed");
                        }
                    }
                }

                if (bos != null) {
                    DetectRequest request = new DetectRequest();
                    request.img_data = bos.toByteArray();
                    request.cached_targets = targetIDs;
                    try {
                        // Failures are printed and result keeps its empty value.
                        result = request.doPost();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decodes the JPEG bytes held in the stream into a Bitmap and writes it with saveBitmap; a
     * null stream does nothing.
     */
    public void saveYuvImage(ByteArrayOutputStream out, String path) {
        if (out != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            SoftReference<Bitmap> blurBitmap = new SoftReference<Bitmap>(BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length, options));
            Bitmap processedBitmap = blurBitmap.get();
            saveBitmap(processedBitmap, path);
        }
    }

    /**
     * Rotates by alpha degrees with filtering and returns a new Bitmap; origin is left as it was.
     */
    private Bitmap rotateBitmap(Bitmap origin, float alpha) {
        Matrix matrix = new Matrix();
        matrix.postRotate(alpha);
        return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), matrix, true);
    }

    /**
     * path is relative to the external storage root; any existing file is deleted first, the
     * bitmap is written as JPEG quality 90, and IO errors are printed rather than thrown.
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (file.exists()) {
            file.delete();
        }
        try {
            ArLog.d("ping", "saveBitmap:" + file.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private native int addFrame(byte[] frameData);

    /**
     * createARService calls this with mode 0 and mParContent as parFilePath.
     */
    private native long createARService(int mode, float angle, String parFilePath, String targetDir);

    private native int loadLocalTarget(long nativeService);

    private native int deleteARService(long nativeService);

    private native int startARService(long nativeService);

    private native int stopARService(long nativeService);

    private native int pauseARService(long nativeService);

    /**
     * time is the wall-clock timestamp of the frame that addFrame just passed in.
     */
    private native int doTrackFrame(long nativeService, long time, boolean isPowerOn);

    private native TrackResult[] getArTrackResult(long nativeService);

    private native Track3DResult[] get3DTrackResult(long nativeService);

    private native AIRRecognizeResult[] getAIRRecognizeResult(long nativeService);

    private native byte[] getAIRRecognizeFrame(long nativeService);

    private native int clearAIRRecognizeResults(long nativeService);

    private native String getChladniResult(long nativeService);

    /**
     * Receives the camera size and focus origin already divided by deflateRatio.
     */
    private native int setTrackFrameParam(long nativeService, int frameWidth, int frameHeight, int RegionX, int RegionY);

    public native int setHasCameraData(boolean hascamerdata);

    public native int initCameraBuffer(int focusWidth, int focusHeight);
}

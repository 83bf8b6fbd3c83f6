/*
 * Process-wide AR session that ties the camera driver to a background tracking thread.
 * connectCamera opens the CameraManager driver and registers CameraPreviewCallback for preview
 * frames. prepare hands frames to a TrackRunnable posted on the "session-tracking" HandlerThread,
 * and update reads the runnable's current Frame. Crop and camera size are stored here and copied
 * into the runnable when startTracking runs and on each setCropData call. The tracking toggles and
 * buffer operations act only while a runnable exists and otherwise do nothing.
 */
package com.alibaba.ailabs.ar.core;

import android.os.Handler;
import android.os.HandlerThread;

import com.alibaba.ailabs.ar.camera.CameraManager;
import com.alibaba.ailabs.ar.camera.CameraPreviewCallback;
import com.alibaba.ailabs.ar.utils.ArLog;

import java.io.IOException;

public class Session {
    private static final String TAG = Session.class.getSimpleName();
    private static Session session = null;

    private CameraPreviewCallback cameraPreviewCallback = null;

    private HandlerThread trackingHandlerThread = null;
    private Handler trackingHandler = null;
    private TrackRunnable trackRunnable = null;

    private float fov = 0f;
    private int orientation = 0;
    private int cameraWidth = 0;
    private int cameraHeight = 0;

    private int cropX = 0;
    private int cropY = 0;

    private int cropWidth = 0;
    private int cropHeight = 0;
    /**
     * Defaults to 1 so that the crop stays at full scale until setCropData supplies a ratio.
     */
    private int deflateRatio = 1;
    private boolean engineShouldBeInit = false;
    private boolean engineReady = false;

    public Session() {
        cameraPreviewCallback = new CameraPreviewCallback();
    }

    public static synchronized Session getInstance() {
        if (session == null) {
            session = new Session();
        }
        return session;
    }

    /**
     * Stops the preview and tracking and drops the instance, so the next getInstance builds a
     * fresh session with default fields.
     */
    public synchronized static void deleteInstance() {
        if (session != null) {
            session.destroy();
            session = null;
        }
    }

    private void destroy() {
        CameraManager.getInstance().stopPreview();
        stopTracking();
        cameraPreviewCallback = null;
    }

    /**
     * Returns null whenever tracking is not running.
     */
    public Frame update() {
        return trackRunnable != null ? trackRunnable.getFrame() : null;
    }

    public void startTracking() {
        // A second call is a no-op until stopTracking clears both references.
        if (trackingHandlerThread == null && trackRunnable == null) {
            ArLog.d(TAG, "start new tracking thread");
            trackingHandlerThread = new HandlerThread("session-tracking");
            trackingHandlerThread.start();
            trackingHandler = new Handler(trackingHandlerThread.getLooper());
            trackRunnable = new TrackRunnable();
            // The runnable gets a snapshot of the values at this moment, so a later setCameraParam
            // reaches it only through setCropData or a restart.
            trackRunnable.setCropParam(cropX, cropY, cropWidth, cropHeight, deflateRatio, cameraWidth, cameraHeight);
            trackingHandler.post(trackRunnable);
        }
    }

    public void pauseTracking() {
        if (trackRunnable != null) {
            trackRunnable.pause();
        }
    }

    public void resumeTracking() {
        if (trackRunnable != null) {
            trackRunnable.resume();
        }
    }


    /**
     * Pauses the runnable first, then interrupts the thread, removes the pending post and quits
     * the looper. Clearing all three references lets startTracking create a new thread.
     */
    public void stopTracking() {
        pauseTracking();
        if (trackingHandlerThread != null && trackRunnable != null) {
            ArLog.d(TAG, "stop tracking thread");
            trackingHandlerThread.interrupt();
            trackingHandler.removeCallbacks(trackRunnable);
            trackingHandlerThread.quit();
            trackRunnable = null;
            trackingHandler = null;
            trackingHandlerThread = null;
        }

    }

    /**
     * A toggle set before startTracking is lost because there is no runnable to store it on.
     */
    public void enable3DTracking(boolean flag) {
        if (trackRunnable != null) {
            trackRunnable.switch3D = flag;
        }
    }

    public void enableQRC(boolean flag) {
        if (trackRunnable != null) {
            trackRunnable.switchQRC = flag;
        }
    }

    /**
     * Returns false when there is no runnable, so the caller can tell the flag was not applied.
     */
    public boolean enableChladniCode(boolean flag) {
        if (trackRunnable != null) {
            trackRunnable.switchChladniCode = flag;
            return true;
        } else {
            return false;
        }
    }

    /**
     * connect to camera
     *
     * @param cameraFacing camera facing passed to the driver
     */
    public void connectCamera(int cameraFacing) {
        // The driver is opened before the preview starts, and frames are requested only after
        // that. An IOException is only logged, and the caller gets no signal.
        try {
            final CameraManager cameraManager = CameraManager.getInstance();
            cameraManager.openDriver(cameraFacing);
            cameraManager.startPreview();
            cameraManager.requestPreviewFrame(cameraPreviewCallback);
            CameraManager.getInstance().startDetect();
        } catch (IOException ex) {
            ArLog.e(TAG, "connectCamera: ", ex);
        }
    }

    /**
     * hand a camera frame to the tracking runnable
     *
     * @param data camera frame data
     */
    public void prepare(byte[] data) {
        if (trackRunnable != null) {
            trackRunnable.prepare(data);
        }
    }

    public void clearBufferQueueOfTrackRunnable() {
        if (trackRunnable != null) {
            trackRunnable.clearBufferQueue();
        }
    }

    /**
     * stop camera preview
     *
     * @param stop stop
     */
    public void stopPreview(boolean stop) {
        // Becomes a no-op after destroy, which nulls the callback.
        if (cameraPreviewCallback != null) {
            ArLog.d("stop camera preview");
            cameraPreviewCallback.setStopPreview(stop);
        }
    }

    /**
     * Only closes the camera, while the tracking thread keeps running until stopTracking.
     */
    public void disconnectCamera() {
        CameraManager.getInstance().stopPreview();
        CameraManager.getInstance().closeDriver();
    }

    public void setFov(float fov) {
        ArLog.i("set fov to " + fov);
        this.fov = fov;
    }

    public float getFov() {
        return this.fov;
    }

    public void setOrientation(int orientation) {
        ArLog.i("set orientation to " + orientation);
        this.orientation = orientation;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public void setCameraParam(int cameraWidth, int cameraHeight) {
        this.cameraWidth = cameraWidth;
        this.cameraHeight = cameraHeight;
    }

    public int getCameraWidth() {
        return this.cameraWidth;
    }

    public int getCameraHeight() {
        return this.cameraHeight;
    }

    public void setEngineShouldBeInit(boolean should) {
        this.engineShouldBeInit = should;
    }

    public void setEngineReady(boolean ready) {
        this.engineReady = ready;
    }

    public boolean isEngineReady() {
        return this.engineReady;
    }

    public boolean isEngineShouldBeInit() {
        // True only when both flags are set. For example, engineReady false and engineShouldBeInit
        // true yield false.
        return engineReady && engineShouldBeInit;
    }

    /**
     * The new values are pushed straight into a running runnable, together with the current camera
     * width and height.
     */
    public void setCropData(int cropX, int cropY, int cropWidth, int cropHeight, int deflateRatio) {
        this.cropX = cropX;
        this.cropY = cropY;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.deflateRatio = deflateRatio;
        if (trackRunnable != null) {
            trackRunnable.setCropParam(cropX, cropY, cropWidth, cropHeight, deflateRatio, cameraWidth, cameraHeight);
        }
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getDeflateRatio() {
        return deflateRatio;
    }

}

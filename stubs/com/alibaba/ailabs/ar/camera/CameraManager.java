// Stand-in for the AR SDK's camera driver (com.alibaba.ailabs.ar.camera, not in the first commit,
// no public artifact): a device. Here it opens no camera: the driver and preview states are kept
// so the session's calls work, and no preview frame is ever delivered, so nothing is detected.
package com.alibaba.ailabs.ar.camera;

import java.io.IOException;

public class CameraManager {
    private static CameraManager instance;

    private int cameraFacing = -1;
    private boolean previewing = false;
    private CameraPreviewCallback previewCallback;

    public static synchronized CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

    public synchronized void openDriver(int cameraFacing) throws IOException {
        this.cameraFacing = cameraFacing;
    }

    public synchronized void startPreview() {
        previewing = cameraFacing >= 0;
    }

    /** The callback would receive the preview frames; this camera has none. */
    public synchronized void requestPreviewFrame(CameraPreviewCallback callback) {
        if (previewing) {
            previewCallback = callback;
        }
    }

    /** Nothing to detect on: there are no frames. */
    public synchronized void startDetect() {
    }

    public synchronized void stopPreview() {
        previewing = false;
        previewCallback = null;
    }

    public synchronized void closeDriver() {
        stopPreview();
        cameraFacing = -1;
    }
}

// Stand-in for the AR SDK's camera preview callback (com.alibaba.ailabs.ar.camera, not in the
// first commit, no public artifact): part of the camera device. A preview frame goes to the
// tracking session unless the preview is stopped; the stand-in camera delivers none.
package com.alibaba.ailabs.ar.camera;

import com.alibaba.ailabs.ar.activity.ArApplication;
import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.utils.FPSUtil;

public class CameraPreviewCallback {
    private volatile boolean stopPreview = false;

    public void setStopPreview(boolean stop) {
        stopPreview = stop;
    }

    public void onPreviewFrame(byte[] data) {
        if (!stopPreview && data != null) {
            if (ArApplication.fpsEnable) {
                FPSUtil.getInstance().cameraFpsProfile();
            }
            Session.getInstance().prepare(data);
        }
    }
}

package com.alibaba.ailabs.ar.result.callback;

/**
 * Frame rates measured by FPSUtil, reported by the surface view.
 */
public interface OnFpsCallback {
    void onCameraFPS(int cameraFPS);

    void onCameraWithAlgorithmFPS(int algorithmFPS);

    void onRenderFPS(int renderFPS);
}

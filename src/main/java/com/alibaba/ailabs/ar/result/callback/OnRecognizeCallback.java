package com.alibaba.ailabs.ar.result.callback;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

/**
 * Recognition events of the tracking loop: NFT is 2D image tracking, AIR is 3D object detection.
 */
public interface OnRecognizeCallback {
    void onFirstTrackNFT(TrackResult trackResult);

    void onDisappearNFT();

    void onFirstTrackAIR(DetectedObject detectedObject);

    void onTrackingAIR(DetectedObject detectedObject);

    void onDisappearAIR();

    /**
     * @param type 0 scanning, 1 nothing found for a while
     */
    void onRecognizeNoResult(int type);

    /**
     * @param type 0 no tip, 1 too near, 2 too far
     */
    void onRecognizeNearFarTips(int type);
}

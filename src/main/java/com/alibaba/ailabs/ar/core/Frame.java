package com.alibaba.ailabs.ar.core;

import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.result.track3d.AIRRecognizeResult;
import com.alibaba.ailabs.ar.result.track3d.Track3DResult;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

/**
 * The tracking results of one camera frame, as Session.update hands them to the renderer (the
 * renderer reads the 2D results and the detected 3D object).
 */
public class Frame {
    private TrackResult[] trackResults;
    private DetectedObject detectedObject;

    public void setFrameData(byte[] data, int width, int height, TrackResult[] trackResults,
                             Track3DResult[] track3DResults, DetectedObject detectedObject,
                             AIRRecognizeResult[] airRecognizeResults) {
        this.trackResults = trackResults;
        this.detectedObject = detectedObject;
    }

    public TrackResult[] getTrackResults() {
        return trackResults;
    }

    public DetectedObject getDetectedObject() {
        return detectedObject;
    }
}

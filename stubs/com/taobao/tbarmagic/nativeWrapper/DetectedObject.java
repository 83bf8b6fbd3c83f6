// Stand-in for the AR SDK's detector result (com.taobao.tbarmagic, no public artifact): a labelled
// box in frame coordinates.
package com.taobao.tbarmagic.nativeWrapper;

public class DetectedObject {
    public float left_;
    public float top_;
    public float right_;
    public float bottom_;
    public String label_ = "";
    public final Object source;

    public DetectedObject() {
        source = null;
    }

    /** Wraps a recognition result for a frame of the given size; the box spans the frame. */
    public DetectedObject(Object recognizeResult, float frameWidth, float frameHeight) {
        source = recognizeResult;
        right_ = frameWidth;
        bottom_ = frameHeight;
    }
}

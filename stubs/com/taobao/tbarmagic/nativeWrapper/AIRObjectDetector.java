// Stand-in for the AR SDK's native object detector (no public artifact). There is no native
// detector here: it starts and stops, and detection finds nothing.
package com.taobao.tbarmagic.nativeWrapper;

import java.util.List;

public class AIRObjectDetector {
    private static boolean running;
    private static boolean detectionEnabled;

    public static int nativeAIRStart(String configPath) {
        running = true;
        return 0;
    }

    public static void nativeAIRStop() {
        running = false;
    }

    public static void nativeDisableDetection() {
        detectionEnabled = false;
    }

    public static void nativeAIRDetect(byte[] frame, float width, float height, long timestamp, List<DetectedObject> out) {
    }

    /** -1: there is no tracker to hand the position to. */
    public static int nativeAIRSetDetectObjectPosition(DetectedObject object, byte[] frame, float width, float height) {
        return running ? -1 : -2;
    }
}

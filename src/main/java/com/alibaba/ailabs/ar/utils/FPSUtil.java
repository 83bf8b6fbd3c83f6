/*
 * Keeps three frame-rate counters: camera frames, camera frames with the algorithm, and rendering.
 * Callers call the matching profile method once per frame and read the latest rate from the
 * matching getter. getInstance gives a shared, lazily created instance.
 */
package com.alibaba.ailabs.ar.utils;

public class FPSUtil {
    private static final String TAG = FPSUtil.class.getSimpleName();
    private static FPSUtil instance = null;

    private FPSProfiler cameraProfiler;
    private FPSProfiler cameraProfilerWithAlgorithm;
    private FPSProfiler renderProfiler;

    public static FPSUtil getInstance() {
        if (instance == null) {
            synchronized (FPSUtil.class) {
                if (instance == null) {
                    instance = new FPSUtil();
                }
            }
        }
        return instance;
    }

    public FPSUtil() {
        cameraProfiler = new FPSProfiler("Camera");
        cameraProfilerWithAlgorithm = new FPSProfiler("Algorithm");
        renderProfiler = new FPSProfiler("Render");
    }

    public void cameraFpsProfile() {
        if (cameraProfiler != null) {
            cameraProfiler.profile();
        }
    }

    public void cameraFpsWithAlgorithmProfile() {
        if (cameraProfilerWithAlgorithm != null) {
            cameraProfilerWithAlgorithm.profile();
        }
    }

    public void renderFpsProfile() {
        if (renderProfiler != null) {
            renderProfiler.profile();
        }
    }

    public int getCameraFPS() {
        if (cameraProfiler != null) {
            return cameraProfiler.fps;
        }
        return 0;
    }

    public int getCameraWithAlgorithmFPS() {
        if (cameraProfilerWithAlgorithm != null) {
            return cameraProfilerWithAlgorithm.fps;
        }
        return 0;
    }

    public int getRenderFPS() {
        if (renderProfiler != null) {
            return renderProfiler.fps;
        }
        return 0;
    }

    /**
     * Counts frames per wall-clock second. The first profile call only records a timestamp, and
     * each later call adds the time since the previous call and counts one frame. When the sum
     * reaches 1000 ms, fps takes the frame count and both counters reset. For example, calls 33 ms
     * apart give 990 ms after 30 frames and 1023 ms after 31, so fps becomes 31; the extra 23 ms
     * is dropped rather than carried into the next second.
     */
    private static class FPSProfiler {
        private long frameStart;
        private long frameEnd;
        private long timeCount;
        private int frameCount;
        /**
         * Stays 0 until the first full second has passed; the getters return this value.
         */
        public int fps;
        private String tag;

        public FPSProfiler(String tag) {
            frameStart = 0;
            frameEnd = 0;
            timeCount = 0;
            frameCount = 0;
            fps = 0;
            this.tag = tag;
        }

        public void profile() {
            if (frameStart == 0) {
                frameEnd = frameStart = System.currentTimeMillis();
            } else {
                frameEnd = System.currentTimeMillis();
                timeCount += (frameEnd - frameStart);
                frameStart = frameEnd;
                frameCount++;
                if (timeCount >= 1000) {
                    fps = frameCount;
                    frameCount = 0;
                    timeCount = 0;
                    ArLog.d(TAG, "FPSProfiler " + tag + ": " + fps);
                }
            }
        }
    }

}

// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): GSYVideoManager. The
// caller uses the ProGuard name b() for releaseAllVideos.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    public static synchronized void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    /** releaseAllVideos */
    public static synchronized void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}

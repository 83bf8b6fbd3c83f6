// Stand-in for GSYVideoPlayer (com.shuyu:gsyVideoPlayer-java, not served): GSYVideoManager.
// releaseAllVideos() releases the player that last started.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static StandardGSYVideoPlayer current;

    public static synchronized void setCurrent(StandardGSYVideoPlayer player) {
        current = player;
    }

    public static synchronized void releaseAllVideos() {
        if (current != null) {
            current.release();
            current = null;
        }
    }
}

// Stand-in for GSYVideoPlayer (not served): VideoAllCallBack.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPlayError(String url, Object... objects);
}

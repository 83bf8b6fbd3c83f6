package com.alibaba.ailabs.ar.result.callback;

/**
 * Called while a video show object plays, so the host can refresh its media control pad.
 */
public interface OnMediaCallback {
    void onUpdateMediaControlPad();
}

package com.alibaba.ailabs.ar.result.callback;

/**
 * Asks the host to open a web page (a show object's openUrl action).
 */
public interface OnWebViewCallback {
    void onWebViewLoad(String title, String url);
}

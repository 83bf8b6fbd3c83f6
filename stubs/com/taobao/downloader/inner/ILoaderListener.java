// Stand-in for the Taobao downloader (com.taobao.downloader, no public artifact).
package com.taobao.downloader.inner;

public interface ILoaderListener {
    void onStart();

    void onProgress(long current, long max);

    void onCompleted(boolean success, long costTime);

    void onPaused(boolean pausedByNetwork);

    void onCanceled();

    void onError(int errorCode, String errorMessage);
}

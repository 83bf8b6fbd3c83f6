/*
 * Base RxJava observer that turns any stream error into one Chinese message passed to the subclass
 * through showError; subclasses still supply onNext and onComplete.
 */
package com.lannedex.yibang.base.network;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public abstract class BaseObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable t) {
        if (t instanceof UnknownHostException ||
                t instanceof ConnectException ||
                t instanceof SocketException) {
            //网络错误
            showError("网络连接失败，请检查网络连接");
            t.printStackTrace();
        } else if (t instanceof SocketTimeoutException || t instanceof TimeoutException) {
            showError("网络连接超时，请重试");
            t.printStackTrace();
        } else {
            // YiBangErrorException passes no message to Exception, so getMessage() is null here
            // and the exception type is shown instead.
            showError("错误" + (t.getMessage() != null ? t.getMessage() : t.getClass().getSimpleName()));
            t.printStackTrace();
        }
    }

    /**
     * Receives the message built in onError, on whatever thread delivers that error.
     */
    public abstract void showError(String msg);
}

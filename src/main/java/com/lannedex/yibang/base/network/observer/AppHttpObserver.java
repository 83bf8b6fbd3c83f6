package com.lannedex.yibang.base.network.observer;

import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.tools.ToolLog;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for requests made without a screen (application start, push token, splash data):
 * failures are only logged. Subclasses supply onNext.
 */
public abstract class AppHttpObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable e) {
        if (e instanceof YiBangErrorException) {
            YiBangErrorException error = (YiBangErrorException) e;
            ToolLog.logError("request failed: " + error.getResponseCode() + " " + error.getResponseMsg());
        } else {
            ToolLog.logError("request failed: " + e);
        }
    }

    @Override
    public void onComplete() {
    }
}

package com.lannedex.yibang.library.network;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.library.network.entities.ResponseData;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the old screens' presenters: they reach the old API layer on the app's Retrofit and hand a
 * handled answer (result 1) to their view; any other answer shows its message.
 */
public class ApiPresenter<V extends BaseView> extends BasePresenter<V> {

    public interface Callback<T> {
        void onResult(T data);
    }

    protected APIService api() {
        // created here rather than through NetWorkManager.getService, whose cache keys on the simple
        // name that the current APIService also has
        return NetWorkManager.getInstance().getRetrofit().create(APIService.class);
    }

    /**
     * Most old requests post to one path, so the map names the operation; the signed-in user goes along.
     */
    protected Map<String, Object> params(String method) {
        Map<String, Object> map = new HashMap<>();
        map.put("method", method);
        putIfSet(map, "token", SharedPrefs.getInstance().getString("token"));
        putIfSet(map, "user_id", SharedPrefs.getInstance().getString("user_id"));
        return map;
    }

    protected static void putIfSet(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Hands every answer to the callback, handled or not, for screens that show its message either way.
     */
    protected <T extends ResponseData> void answer(Observable<T> call, final Callback<T> callback) {
        addDisposable(call.subscribeWith(new NetworkErrorDevourObserver<T>(getContext(), view) {
            @Override
            public void onNext(T data) {
                if (view != null) {
                    callback.onResult(data);
                }
            }
        }));
    }

    protected <T extends ResponseData> void request(Observable<T> call, final Callback<T> callback) {
        addDisposable(call.subscribeWith(new NetworkErrorDevourObserver<T>(getContext(), view) {
            @Override
            public void onNext(T data) {
                if (view == null) {
                    return;
                }
                if (data.getResult() == 1) {
                    callback.onResult(data);
                } else {
                    showMessage(data.getRetmsg());
                }
            }
        }));
    }
}

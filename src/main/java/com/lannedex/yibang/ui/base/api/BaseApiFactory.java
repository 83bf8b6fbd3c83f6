/*
 * Wraps the Retrofit calls of BaseApiService in Observables that callers can subscribe to
 * directly. Each wrapper fetches the service from the NetWorkManager singleton, then adds shared
 * stages in a fixed order. The four form-POST wrappers first flatMap each response through
 * NetwokAppErrorFunction.throwOnAppError(). They then compose NetWorkSchedulers.applySchedulers(),
 * so the error check runs before the scheduler switch. The online-status wrapper returns a plain
 * String rather than a ResponseData, so it skips the app-error stage and only gets the schedulers.
 */
package com.lannedex.yibang.ui.base.api;

import android.support.annotation.NonNull;
import android.util.Base64;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetWorkSchedulers;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.po.vendor.ImUserInfoPo;
import com.lannedex.yibang.ui.base.api.response.BannerRep;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

public class BaseApiFactory {

    private static Object cache;

    /**
     * Looks the service up on every call instead of keeping it in a field, so each wrapper goes
     * through NetWorkManager.getInstance() again.
     */
    public static BaseApiService getApiService() {
        return NetWorkManager.getInstance().getService(BaseApiService.class);
    }

    public static Observable<ResponseData<BannerRep>> getAreaBanner2(@NonNull Map<String, Object> params) {
        return getApiService().getAreaBanner(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    public static Observable<ResponseData<StaticRep>> getStaticContent2(@NonNull Map<String, Object> params) {
        return getApiService().getStaticContent(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    public static Observable<ResponseData<ImUserInfoPo>> getImUserInfo2(Map<String, Object> requestParams) {
        return getApiService().getImUserInfo(requestParams)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /**
     * 获取用户在线状态信息
     */
    public static Observable<ResponseData> getUserState2(Map<String, Object> requestParams) {
        return getApiService().getUserState(requestParams)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .compose(NetWorkSchedulers.applySchedulers());
    }

    /**
     * 获取用户当前在线状态
     */
    public static Observable<String> getUserOnlineStatus2(int userName) {
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Domain-Name", "jpush");
        String credentials = new String(Base64.encode(new byte[0], Base64.NO_WRAP));
        headers.put("Authorization", "Basic " + credentials);
        // userName is an int that fills the {userName} path segment. The headers built above go
        // out only on this request through @HeaderMap.
        return getApiService().getUserOnlineStatus(userName, headers)
                .flatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull String s) throws Exception {
                        return Observable.just(s);
                    }
                })
                .compose(NetWorkSchedulers.applySchedulers());
    }
}

/*
 * Sends a third-party account bind request built from unionid, an optional openid and platform,
 * and reports that platform's bind state back to the view. The request map is built first. The API
 * call then passes through NetwokAppErrorFunction.throwOnAppError() before a
 * NetworkErrorDevourObserver receives it, and that observer's subscription is handed to
 * addDisposable.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.user.BindPlatformModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.utils.StringUtils;

import java.util.Map;

public class SocialAccountBindPresenter extends SocialAccountBindContract.Presenter {

    @Override
    public void bindAccount(String unionid, String openid, String platform) {
        RequestData requestData = RequestData.create();
        requestData.put("unionid", (Object) unionid);
        // openid is only sent when present
        if (StringUtils.isNotEmpty(openid)) {
            requestData.put("openid", (Object) openid);
        }
        requestData.put("platform", (Object) platform);
        Map<String, Object> data = requestData.buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService()
                .thirdPartyBind(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<BindPlatformModel>(getContext(), getView()) {
                    @Override
                    public void onNext(BindPlatformModel result) {
                        handleBindResponse(result);
                    }

                    // Returns without touching the view when the view is gone or the response
                    // carries no data. Otherwise it passes the platform argument captured from
                    // bindAccount, not a value read from the response, together with the bind
                    // state the response reports.
                    public void handleBindResponse(BindPlatformModel result) {
                        if (view == null) {
                            return;
                        }
                        BindPlatformModel.UserLoginData data = result.getData();
                        if (data == null) {
                            return;
                        }
                        view.onBindResult(platform, data.getPlatformBind());
                    }
                }));
    }
}

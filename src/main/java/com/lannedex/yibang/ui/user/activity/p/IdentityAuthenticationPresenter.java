/*
 * Fetches the identity-verification status from attestationStatus with an empty request map, then
 * passes the returned UserInfo to the view.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

public class IdentityAuthenticationPresenter extends IdentityAuthenticationContract.Presenter {

    @Override
    public void loadAuthStatus() {
        showMessage("加载中");

        // No parameters are added, so the map holds only what RequestData.create and buildMap
        // supply on their own.
        RequestData requestData = RequestData.create();

        Map<String, Object> reqMap = requestData.buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService()
                .attestationStatus(reqMap).flatMap(NetwokAppErrorFunction.<ResponseData<UserInfo>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<UserInfo> data) {
                        UserInfo user = data.getData();

                        // A null user or a null view skips the callback, and the view then
                        // receives nothing for this request.
                        if (user != null && view != null) {
                            view.onAuthStatusLoaded(user);
                        }
                    }
                }));
    }
}

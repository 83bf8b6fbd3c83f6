/*
 * Sends a login request and turns the reply into a UserInfo for the view. login shows a message
 * and flattens the request into a map. It then subscribes a NetworkErrorDevourObserver, whose
 * disposable addDisposable keeps; replies go to handleResponse and failures to onError.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;

import java.util.Map;

public class AccountLoginPresenter extends AccountLoginContract.Presenter {
    @Override
    public void login(LoginRequest request) {
        showMessage("登录中");
        // Unlike LoginPresenter.login, no location is added to this map.
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        addDisposable(UserApiFactory.login2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    // The token and invite code arrive beside the user in the reply and are copied
                    // onto it. If the data or its user is absent, onLoginSuccess still runs, with
                    // null.
                    public void handleResponse(ResponseData<UserInfoRep> data) {
                        if (view != null) {
                            UserInfo user = null;
                            UserInfoRep rep = data.getData();
                            if (rep != null) {
                                user = rep.getUserInfo();
                                if (user != null) {
                                    user.setToken(rep.getToken());
                                    user.setInviteCode(rep.getInviteCode());
                                }
                            }
                            view.onLoginSuccess(user);
                        }
                    }

                    // With no view attached nothing happens, not even the shared error handling.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLoginError();
                            super.onError(e);
                        }
                    }
                })
        );
    }
}

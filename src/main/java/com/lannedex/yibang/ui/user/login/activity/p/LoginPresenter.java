/*
 * Runs the two login paths for the main login screen, each as one network call whose disposable
 * addDisposable tracks. Both add the device location to the request map and copy the token and
 * invite code from the reply onto the UserInfo before calling onLoginSuccess. They differ in their
 * endpoint and in how failures reach the view.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void login(LoginRequest request) {
        showLoading();
        // This request goes to smsLogin2 with location added, unlike AccountLoginPresenter, which
        // posts to login2 without it.
        Map<String, Object> map = RequestData.createFromObject(request, true).putLocation().buildMap();
        addDisposable(UserApiFactory.smsLogin2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    // Missing data or a missing user still counts as success and passes null to
                    // the view. A user that is present gets the token and invite code copied onto
                    // it.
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

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view only gets onLoginError; the shared error handling
                        // still runs afterwards.
                        if (view != null) {
                            view.onLoginError();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void thirdPartyLogin(ThirdPartyRequest request) {
        showLoading();
        if (request != null) {
            // The request is mapped without the second argument that login passes to
            // createFromObject.
            Map<String, Object> map = RequestData.createFromObject(request).putLocation().buildMap();
            // Third-party requests go to platformLogin2 rather than smsLogin2, with the same reply
            // handling.
            addDisposable(UserApiFactory.platformLogin2(map)
                    .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                        @Override
                        public void onNext(Object value) {
                            handleResponse((ResponseData) value);
                        }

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

                        // Only a YiBangErrorException is forwarded to onThirdPartyLoginError,
                        // carrying its response code and the original request; any other error
                        // reaches only the shared handling. With no view attached, neither runs.
                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                if (e instanceof YiBangErrorException) {
                                    view.onThirdPartyLoginError(((YiBangErrorException) e).getResponseCode(), request);
                                }
                                super.onError(e);
                            }
                        }
                    })
            );
        }
    }
}

/*
 * Submits a registration built from a RegisterRequest plus location data through
 * UserApiFactory.register2. It then hands the view a UserInfo that carries the token and invite
 * code, or signals an error.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.request.RegisterRequest;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;

/**
 * 用户注册
 */

public class RegisterPresenter extends RegisterContract.Presenter {

    @Override
    public void register(RegisterRequest request) {
        showMessage("提交中");

        RequestData requestData = RequestData.createFromObject(request);
        // Location data is added on top of the fields copied from the request.
        requestData.putLocation();
        addDisposable(UserApiFactory
                .register2(requestData.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfoRep>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<UserInfoRep> data) {
                        if (view != null) {
                            UserInfoRep rep = data.getData();
                            UserInfo userInfo = null;

                            // The token and invite code come from the response wrapper, not from
                            // the UserInfo, so they are copied onto it. A null wrapper or a null
                            // UserInfo still calls onRegisterSuccess, with null.
                            if (rep != null) {
                                userInfo = rep.getUserInfo();
                                if (userInfo != null) {
                                    userInfo.setToken(rep.getToken());
                                    userInfo.setInviteCode(rep.getInviteCode());
                                }
                            }

                            view.onRegisterSuccess(userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onRegisterError runs before the base error handling, and both are
                        // skipped when the view is null.
                        if (view != null) {
                            view.onRegisterError();

                            super.onError(t);
                        }
                    }
                }));
    }
}

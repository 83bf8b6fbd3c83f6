/*
 * Registers a third-party account against a mobile number through platformRegister2 and reports
 * the resulting user and entry string to the view. No message or loading is shown first. With no
 * onError override, failures get only the observer's shared handling.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.api.response.UserInfoRep;
import com.lannedex.yibang.ui.user.login.activity.contract.PlatformBindMobileContract;

import java.util.Map;

public class PlatformBindMobilePresenter extends PlatformBindMobileContract.Presenter {
    @Override
    public void bindMobile(ThirdPartyRequest request) {
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        addDisposable(UserApiFactory.platformRegister2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    // The token and invite code are copied only when a user is present, while
                    // entry is read whenever data exists. Null data gives onBindSuccess(null,
                    // null), and data without a user gives onBindSuccess(null, entry).
                    public void handleResponse(ResponseData<UserInfoRep> data) {
                        if (view != null) {
                            UserInfo user = null;
                            String entry = null;
                            UserInfoRep rep = data.getData();
                            if (rep != null) {
                                user = rep.getUserInfo();
                                if (user != null) {
                                    user.setToken(rep.getToken());
                                    user.setInviteCode(rep.getInviteCode());
                                }
                                entry = rep.getEntry();
                            }
                            view.onBindSuccess(user, entry);
                        }
                    }
                })
        );
    }
}

/*
 * Posts a password reset built from the request and tells the view when the call succeeds. There
 * is no onError override, so errors fall to the observer's shared handling.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.base.network.entities.RequestData;

import java.util.Map;

public class NewPasswordPresenter extends NewPasswordContract.Presenter {
    @Override
    public void resetPassword(ResetUserPasswordRequest request) {
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        addDisposable(UserApiFactory.resetUserPassword2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    // The reply content is ignored and any onNext counts as success. No message or
                    // loading is shown before the call.
                    @Override
                    public void onNext(Object value) {
                        if (view != null) {
                            view.onPasswordReset();
                        }
                    }
                })
        );
    }
}

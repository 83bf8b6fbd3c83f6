/*
 * Sends a password reset built from the request to resetUserPassword2 and calls onPasswordReset on
 * success, leaving failures to the observer's shared handling.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

import java.util.Map;

public class ResetPwdPresenter extends ResetPwdContract.Presenter {
    @Override
    public void resetPassword(ResetUserPasswordRequest request) {
        Map<String, Object> map = RequestData.createFromObject(request, true).buildMap();
        addDisposable(UserApiFactory.resetUserPassword2(map)
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object value) {
                        handleResponse((ResponseData) value);
                    }

                    // The response body is not read, so receiving any reply counts as a reset.
                    // NewPasswordPresenter and UpdatePwdPresenter.resetPassword use the same
                    // request mapping and endpoint but report to different view callbacks.
                    public void handleResponse(ResponseData data) {
                        if (view != null) {
                            view.onPasswordReset();
                        }
                    }
                })
        );
    }
}

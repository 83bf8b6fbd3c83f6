/*
 * Sends a ResetPayPasswordRequest through UserApiFactory.setPayPassword2 after showing a progress
 * message, then tells the view when the call succeeds.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.ResetPayPasswordRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

public class SetPayPasswordPresenter extends SetPayPasswordContract.Presenter {

    @Override
    public void resetPayPassword(ResetPayPasswordRequest request) {
        showMessage("正在提交");

        RequestData requestData = RequestData.createFromObject(request, true);

        addDisposable(UserApiFactory.setPayPassword2(requestData.buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData data) {
                        if (view != null) {
                            // The response body is not read: reaching onResponse counts as success
                            // on its own, and nothing is sent when the view is null.
                            view.onPayPasswordSet();
                        }
                    }
                }));
    }
}

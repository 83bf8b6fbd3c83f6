/*
 * Saves the user's signature through the shared user-info update endpoint, sending only the
 * userSign field. On success it returns the submitted text to the view rather than anything from
 * the response.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.chat.activity.contract.ChatUserSignContract;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

public class ChatUserSignPresenter extends ChatUserSignContract.Presenter {

    /**
     * The progress message is shown before the request. A failure goes only to the observer's
     * default error handling, because onError is not overridden.
     */
    @Override
    public void saveSignature(final String signature) {
        showMessage("正在提交");
        addDisposable(UserApiFactory.updateUserInfo2(RequestData.create()
                .put("userSign", (Object) signature)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleUpdateUserSignResponse((ResponseData) responseData);
                    }

                    public void handleUpdateUserSignResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onSignatureSaved(signature);
                        }
                    }
                }));
    }
}

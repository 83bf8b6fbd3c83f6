/*
 * Sends a profile change to the changeUserInfo API and, once the reply passes
 * NetwokAppErrorFunction.throwOnAppError, reports it to the view.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class EditUserDataPresenter extends EditUserDataContract.Presenter {

    @Override
    public void updateUserData(String userNickName, String userHeadIcon, Integer userSex) {
        showMessage("加载中");
        RequestData requestData = RequestData.create();
        requestData.put("userNickName", userNickName)
                .put("userHeadIcon", userHeadIcon)
                .put("userSex", userSex);

        Map<String, Object> reqMap  = requestData.buildMap();

        addDisposable(NetWorkManager.getInstance()
                .getApiService().changeUserInfo(reqMap)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData data) {
                        // The callback is skipped when the observer's view is null at the moment
                        // the response arrives.
                        if (view != null) {
                            // The view receives the values that were submitted, not anything read
                            // from the response body.
                            view.onUserDataUpdated(userNickName, userHeadIcon, userSex);
                        }
                    }
                }));

    }
}

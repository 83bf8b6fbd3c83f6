/*
 * Logs the user out through UserApiFactory.logout2. The request carries the client type, the app
 * version and the stored district code, with putLocation applied to the map. After a submitting
 * message, success calls onLogoutSuccess while a view is attached.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.security.LogoutRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

public class SettingPresenter extends SettingContract.Presenter {

    @Override
    public void logout() {
        showMessage("退出中");
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setClientType("android");
        logoutRequest.setAppVersion("3.5.5");
        // Falls back to an empty district when no locationDistrictCode is saved in preferences.
        String code = Utils.getPreference().getString("locationDistrictCode", "");
        logoutRequest.setLogoutDistrict(code);
        // This call goes through UserApiFactory instead of the shared API service, and this chain
        // has no throwOnAppError step.
        addDisposable(UserApiFactory
                .logout2(RequestData.createFromObject(logoutRequest).putLocation().buildMap())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                            @Override
                            public void handleResponse(ResponseData baseData) {
                                if (view != null) {
                                    view.onLogoutSuccess();
                                }
                            }
                        })
        );
    }
}

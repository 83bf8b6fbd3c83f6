/*
 * Shows a loading message, fetches the user's account info with a parameter map that adds nothing
 * of its own, and passes the result to the view. Application errors raised through
 * NetwokAppErrorFunction go to the observer's inherited handling.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

public class WithdrawCashPresenter extends WithdrawCashContract.Presenter {

    @Override
    public void loadAccountInfo() {
        showMessage("加载中");
        Map<String, Object> map = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserAccountInfo(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData<UserInfo> data) {
                        if (view != null) {
                            UserInfo account = data.getData();
                            // A response with no account data leaves the view untouched.
                            if (account != null) {
                                view.showAccountInfo(account);
                            }
                        }
                    }
                })
        );
    }
}

/*
 * Fetches the user's balance and hands the view the UserInfo carried in the response. The empty
 * request map goes through the API call and NetwokAppErrorFunction.throwOnAppError() before
 * reaching a NetworkErrorDevourObserver, whose subscription is registered with addDisposable.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

public class UserBalancePresenter extends UserBalanceContract.Presenter {

    @Override
    public void loadBalance() {
        showMessage("加载中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserBalance(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<UserInfo> responseData) {
                        this.handleBalance(responseData);
                    }

                    // The data is not null-checked, so a response without data reaches showBalance
                    // as null and the view must handle that. Only a missing view stops the call.
                    public void handleBalance(ResponseData<UserInfo> responseData) {
                        if (view == null) {
                            return;
                        }
                        UserInfo user = responseData.getData();
                        view.showBalance(user);
                    }
                }));
    }
}

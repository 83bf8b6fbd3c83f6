/*
 * Loads the gift balance and binds a third-party platform account for the balance screen. Each
 * method builds a request map, sends it through the shared API service and turns app error
 * responses into errors with throwOnAppError. It passes the result to the view only while one is
 * attached; neither method overrides onError.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.user.BindPlatformModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftUserInfo;

import java.util.Map;

public class GiftBalancePresenter extends GiftBalanceContract.Presenter {
    @Override
    public void bindPlatform(String unionId, String openId, String platform) {
        // The server keys are lowercase "unionid" and "openid", not the parameter names.
        Map<String, Object> params = RequestData.create()
                .put("unionid", unionId)
                .put("openid", openId)
                .put("platform", platform)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .thirdPartyBind(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<BindPlatformModel>(getContext(), getView()) {
                    @Override
                    public void onNext(BindPlatformModel response) {
                        if (GiftBalancePresenter.this.view != null) {
                            BindPlatformModel.UserLoginData userLoginData = response.getData();
                            // Without login data in the response, the view is not told anything,
                            // so its binding state stays as it was.
                            if (userLoginData != null) {
                                GiftBalancePresenter.this.view.showPlatformBind(userLoginData.getPlatformBind());
                            }
                        }
                    }
                }));
    }

    @Override
    public void loadBalance() {
        showMessage("加载中");
        // The request carries no fields of its own beyond what RequestData.create supplies.
        Map<String, Object> params = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getGiftUserInfo(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<GiftUserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<GiftUserInfo> response) {
                        if (GiftBalancePresenter.this.view != null) {
                            GiftUserInfo userInfo = response.getData();
                            // The data object is passed as is, so showUserInfo can receive null.
                            GiftBalancePresenter.this.view.showUserInfo(userInfo);
                        }
                    }
                }));
    }
}

/*
 * Loads the two balances PaySelectTypeFragment may show and passes them to the view. Each request
 * sends the map built by RequestData with no extra fields. Each subscription is registered through
 * addDisposable and uses a NetworkErrorDevourObserver built from the current context and view. The
 * two calls use different NetwokAppErrorFunction stages: skipOnAppError for the account balance
 * and throwOnAppError for the gift balance.
 */
package com.lannedex.yibang.ui.base.fragment;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftUserInfo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.fragment.p.PaySelectTypeContract;

import java.math.BigDecimal;
import java.util.Map;

public class PaySelectTypePresenter extends PaySelectTypeContract.Presenter {

    /**
     * 获取余额
     */
    @Override
    public void loadUserBalance() {
        Map<String, Object> requestParams = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserBalance(requestParams)
                .flatMap(NetwokAppErrorFunction.skipOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<UserInfo> response) {
                        // view is checked when the response arrives, not when the request starts,
                        // because it can be null by then.
                        if (view != null) {
                            view.showUserInfo(response.getData());
                        }
                    }
                })
        );
    }

    /**
     * 获取红包余额
     */
    @Override
    public void loadGiftBalance() {
        Map<String, Object> requestParams = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getGiftUserInfo(requestParams)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<GiftUserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<GiftUserInfo> response) {
                        if (view != null) {
                            GiftUserInfo giftUserInfo = response.getData();
                            // Missing gift data becomes a null balance, and showBalance turns that
                            // into zero.
                            BigDecimal balance = giftUserInfo != null ? giftUserInfo.getUserHxBalance() : null;
                            view.showBalance(balance);
                        }
                    }
                })
        );
    }
}

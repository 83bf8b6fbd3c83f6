/*
 * Sends an Alipay account to the bind endpoint and, on success, hands the same account string back
 * to the view. Errors, including application errors raised through NetwokAppErrorFunction, go to
 * the observer's inherited handling. No progress message is shown first.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class BindAliPayPresenter extends BindAliPayContract.Presenter {

    @Override
    public void bindAliPay(final String alipayAccount) {
        // The account is the only parameter, sent under the key alipayAccount.
        Map<String, Object> map = RequestData.create()
                .put("alipayAccount", alipayAccount)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .bindAliPay(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData data) {
                        // Passes back the account given to bindAliPay; the response body is not
                        // read.
                        view.onAliPayBound(alipayAccount);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no separate error callback; failures are left to the
                        // observer's inherited handling.
                        super.onError(e);
                    }
                })
        );
    }
}

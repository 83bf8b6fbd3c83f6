/*
 * Requests a recharge order and passes the returned trade info, together with the payment method
 * the caller chose, to the view. The amount string is sent unchanged as depositAmount. Application
 * errors raised through NetwokAppErrorFunction go to the observer's inherited handling.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.money.RechargeModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class RechargePresenter extends RechargeContract.Presenter {

    @Override
    public void recharge(String payment, String amount) {
        Map<String, Object> map = RequestData.create()
                .put("payment", payment)
                .put("depositAmount", amount)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .goToRecharge(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<RechargeModel>(getContext(), getView()) {
                    @Override
                    public void handleResponse(RechargeModel data) {
                        if (view != null) {
                            // Stays null when the response has no data, so showRechargeInfo must
                            // accept a null trade info.
                            String tradeInfo = null;
                            RechargeModel.RechargeData rechargeData = data.getData();
                            if (rechargeData != null) {
                                tradeInfo = rechargeData.getTradeInfo();
                            }
                            // payment is echoed from the argument, not read from the response.
                            view.showRechargeInfo(payment, tradeInfo);
                        }
                    }
                })
        );
    }
}

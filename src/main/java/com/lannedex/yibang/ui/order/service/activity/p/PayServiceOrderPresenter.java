/*
 * Requests payment trade info for an existing order and routes it to the view callback that
 * matches the chosen payment channel.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.PayInfoResponse;

public class PayServiceOrderPresenter extends PayServiceOrderContract.Presenter {
    /**
     * Sends orderId as appOrderId together with the payment string. The same payment value later
     * selects which view callback receives the result.
     */
    @Override
    public void payOrder(String payment, int orderId) {
        addDisposable(TradeApiFactory.buyerPayOrder2(RequestData.create()
                .put("appOrderId", orderId)
                .put("payment", (Object) payment)
                .buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseData<PayInfoResponse>) o);
            }

            public void handleResponse(ResponseData<PayInfoResponse> res) {
                if (PayServiceOrderPresenter.this.view != null) {
                    PayInfoResponse data = res.getData();
                    if (data != null) {
                        // Only the exact, case-sensitive strings "wxpay" and "alipay" are routed.
                        // Any other payment value leaves the view untouched, just as a null
                        // payload does above.
                        switch (payment) {
                            case "wxpay":
                                PayServiceOrderPresenter.this.view.showWxpayTradeInfo(data.getTradeInfo());
                                break;
                            case "alipay":
                                PayServiceOrderPresenter.this.view.showAlipayTradeInfo(data.getTradeInfo());
                                break;
                        }
                    }
                }
            }
        }));
    }
}

/*
 * Submits a payment order built from an IPayRequest and passes the returned trade info to the view
 * handler for the chosen payment channel. The request map is built directly from the request
 * object. The channel is read back from that same object, not from the response.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.chat.activity.contract.ChatPayContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.PayInfoResponse;

public class ChatPayPresenter extends ChatPayContract.Presenter {

    /**
     * payRequest is final because the callback reads its payment channel after the response
     * arrives.
     */
    @Override
    public void submitPayment(final IPayRequest payRequest) {
        addDisposable(TradeApiFactory.buyerPayOrder2(RequestData.createFromObject(payRequest)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handlePaymentResponse((ResponseData<PayInfoResponse>) responseData);
            }

            public void handlePaymentResponse(ResponseData<PayInfoResponse> responseData) {
                if (view != null) {
                    PayInfoResponse response = responseData.getData();
                    if (response != null) {
                        // 判断支付宝微信支付，分别处理
                        switch (payRequest.getPayment()) {
                            case "alipay":
                                view.showAlipayTrade(response.getTradeInfo());
                                break;
                            case "wxpay":
                                view.showWxpayTrade(response.getTradeInfo());
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }));
    }
}

/*
 * Submits an envelope order for payment and loads the balance the user can pay from. pay sends the
 * request with location added. On success it passes the trade info to the view's Alipay or WeChat
 * Pay handler, chosen by the request's payment type; on error it calls onPayFailure before the
 * base error handling. loadUserBalance fetches the gift user info and shows its balance.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;
import com.lannedex.yibang.base.network.entities.response.order.PayInfoModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.GiftUserInfo;

import java.math.BigDecimal;
import java.util.Map;

public class EnvelopePayPresenter extends EnvelopePayContract.Presenter {
    @Override
    public void pay(final IPayRequest payRequest) {
        showMessage("正在提交");
        Map<String, Object> params = RequestData.createFromObject(payRequest)
                .putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .payEnvelopeOrder(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<PayInfoModel>(getContext(), getView()) {
                    @Override
                    public void onNext(PayInfoModel response) {
                        if (EnvelopePayPresenter.this.view != null) {
                            PayInfoModel.PayInfoData infoData = response.getData();
                            // A response with no data leaves the view untouched.
                            if (infoData != null) {
                                // getPayment must not be null, since a switch on a null String
                                // throws NullPointerException. Any value other than "alipay" or
                                // "wxpay" shows nothing.
                                switch (payRequest.getPayment()) {
                                    case "alipay":
                                        EnvelopePayPresenter.this.view.showAlipayTrade(infoData.getTradeInfo());
                                        break;
                                    case "wxpay":
                                        EnvelopePayPresenter.this.view.showWxpayTrade(infoData.getTradeInfo());
                                        break;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (EnvelopePayPresenter.this.view != null) {
                            // onPayFailure runs before the base handler, and neither runs once the
                            // view is gone.
                            EnvelopePayPresenter.this.view.onPayFailure();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadUserBalance() {
        Map<String, Object> params = RequestData.create().buildMap();
        // There is no onError override here, so failures get only the base observer's handling and
        // showBalance is not called.
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getGiftUserInfo(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<GiftUserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<GiftUserInfo> response) {
                        if (EnvelopePayPresenter.this.view != null) {
                            GiftUserInfo userInfo = response.getData();
                            // A missing data object passes null to showBalance, so the view must
                            // accept a null balance.
                            BigDecimal userHxBalance = userInfo != null ? userInfo.getUserHxBalance() : null;
                            EnvelopePayPresenter.this.view.showBalance(userHxBalance);
                        }
                    }
                }));
    }
}

/*
 * Submits a share order for payment and hands the returned trade info to the view callback for the
 * order's payment channel. A progress message is shown first, then the request object is flattened
 * into parameters. The reply passes through the app-error filter before its data is read.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.request.share.ShareOrderRequest;
import com.lannedex.yibang.base.network.entities.response.order.PayInfoModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

/**
 * 对 Model 层和 View 层的业务调度的一个过渡封装
 */
public class PayPresenter<T extends PayContract.View> extends PayContract.Presenter<T> {

    @Override
    public void payShareOrder(final ShareOrderRequest request) {
        showMessage("正在提交");
        final Map<String, Object> params = RequestData.createFromObject(request)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .payShareOrder(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        PayInfoModel response = (PayInfoModel) o;
                        handlePayInfo(response);
                    }

                    public void handlePayInfo(PayInfoModel response) {
                        if (PayPresenter.this.view != null) {
                            PayInfoModel.PayInfoData model = response.getData();
                            if (model != null) {
                                // Only "alipay" and "wxpay" reach the view; any other payment
                                // value, or a reply with no data, ends with no view call.
                                switch (request.getPayment()) {
                                    case "alipay":
                                        PayPresenter.this.view.showAlipayTrade(model.getTradeInfo());
                                        break;
                                    case "wxpay":
                                        PayPresenter.this.view.showWxpayTrade(model.getTradeInfo());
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

/*
 * Submits a demand order payment and routes the returned trade info to the view by pay channel.
 * The caller's map is rebuilt through RequestData.createFromObject and sent to demanderPayOrder.
 * The response passes the app error check and reaches a NetworkErrorDevourObserver, whose onNext
 * casts it to PayInfoModel.
 */
package com.lannedex.yibang.ui.order.demand.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.order.PayInfoModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class PayDemandOrderPresenter extends PayDemandOrderContract.Presenter {
    @Override
    public void payDemandOrder(Map<String, Object> data, String payType) {
        showMessage("正在提交");
        Map<String, Object> map = RequestData.createFromObject(data).buildMap();


        addDisposable(NetWorkManager.getInstance().getApiService().demanderPayOrder(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), this.getView()) {
                    @Override
                    public void onNext(Object data) {
                        PayInfoModel model = (PayInfoModel) data;
                        handlePayResult(model);
                    }

                    public void handlePayResult(PayInfoModel model) {
                        PayInfoModel.PayInfoData data = model.getData();
                        // Nothing happens when the response has no data block or no view is
                        // attached.
                        if(data != null && view != null) {
                            // payType is captured from the outer call. Any value other than
                            // "alipay" or "wxpay" shows nothing, and a null payType throws
                            // NullPointerException when the switch runs.
                            switch (payType) {
                                case "alipay":
                                    view.showAlipayTradeInfo(data.getTradeInfo());
                                    break;
                                case "wxpay":
                                    view.showWxpayTradeInfo(data.getTradeInfo());
                                    break;
                            }
                        }
                    }
                })
        );
    }
}

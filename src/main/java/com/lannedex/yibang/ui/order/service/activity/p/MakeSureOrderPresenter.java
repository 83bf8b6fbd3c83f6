/*
 * Presenter for the order-confirmation screen. Each public method builds a request map with
 * RequestData, calls one trade or service endpoint, and hands the subscription to addDisposable.
 * Responses reach onNext as raw Objects and are cast to the expected ResponseData type. Their Po
 * payload is then converted to a domain object before it is shown. Every handler first checks that
 * a view is still attached and drops the result otherwise.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.response.EmergentDetailResponse;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceDetailResponse;

public class MakeSureOrderPresenter extends MakeSureOrderContract.Presenter {
    /**
     * Places an order for the given service and reports the created order through
     * showCreatedOrder.
     */
    @Override
    public void createOrder(Integer serviceId, String appTradeType) {
        // Shows a progress message while the order is being placed.
        showMessage("正在生成订单");
        // serviceId goes out as itemId. The Object cast selects the put overload that takes an
        // Object value.
        addDisposable(TradeApiFactory.buyerPlaceOrder3(RequestData.create()
                .put("itemId", serviceId)
                .put("appTradeType", (Object) appTradeType)
                .buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                // Only the raw ResponseData type is checked by this cast. A payload of another
                // type would fail with ClassCastException when getData's result is assigned below.
                handleResponse((ResponseData<OrderPo>) o);
            }

            public void handleResponse(ResponseData<OrderPo> res) {
                // Skips the update when no view is attached, so a response arriving after the view
                // is gone is dropped.
                if (MakeSureOrderPresenter.this.view != null) {
                    OrderPo po = res.getData();
                    // A missing payload is passed on as a null order instead of being converted,
                    // so showCreatedOrder must accept null.
                    OrderDo orderDo = po != null ? TradeConfig.toOrderDo(po) : null;
                    MakeSureOrderPresenter.this.view.showCreatedOrder(orderDo);
                }
            }
        }));

    }

    /**
     * Loads a service and the user info returned with it for the confirmation screen.
     */
    @Override
    public void loadServiceDetail(Integer serviceId) {
        showMessage("加载中");

        addDisposable(ServiceApiFactory.fetchServiceDetail(RequestData.create()
                .put("serviceId", serviceId)
                .buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseData<ServiceDetailResponse>) o);
            }

            public void handleResponse(ResponseData<ServiceDetailResponse> res) {
                if (MakeSureOrderPresenter.this.view != null) {
                    UserInfo userInfo = null;
                    ServiceDo serviceDo = null;
                    ServiceDetailResponse data = res.getData();
                    // Either part of the response may be missing. With no data, both arguments
                    // stay null. With a user but no service detail, the view gets a null service
                    // and a non-null user.
                    if (data != null) {
                        userInfo = data.getUserHead();

                        ServicePo po = data.getServiceDetail();
                        if (po != null) {
                            // The user info is handed to the converter as well, so the ServiceDo
                            // is built from both parts of the response.
                            serviceDo = ServiceConfig.toServiceDo(po, userInfo);

                        }
                    }

                    MakeSureOrderPresenter.this.view.showServiceDetail(serviceDo, userInfo);
                }
            }
        }));
    }

    /**
     * Loads an emergent request and its user info. Unlike the other two methods, it shows no
     * progress message first.
     */
    @Override
    public void loadEmergentDetail(Integer emergentId) {
        addDisposable(TradeApiFactory.getEmergentServiceDetail2(RequestData.create()
                .put("emergentId", emergentId)
                .buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseData<EmergentDetailResponse>) o);
            }

            public void handleResponse(ResponseData<EmergentDetailResponse> res) {
                if (MakeSureOrderPresenter.this.view != null) {
                    UserInfo userInfo = null;
                    EmergentDo emergentDo = null;
                    EmergentDetailResponse data = res.getData();
                    if (data != null) {
                        userInfo = data.getUserHead();

                        EmergentPo po = data.getEmergentServiceDetail();
                        if (po != null) {
                            // Uses the same null handling as loadServiceDetail, except that this
                            // converter takes only the Po and not the user info.
                            emergentDo = TradeConfig.toEmergentDo(po);
                        }
                    }

                    MakeSureOrderPresenter.this.view.showEmergentDetail(emergentDo, userInfo);
                }
            }
        }));
    }
}

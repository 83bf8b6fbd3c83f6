/*
 * Fetches the detail of one service order from either the buyer or the seller endpoint of the
 * shared API service. Both paths build the same serviceOrderId request and pass the response
 * through NetwokAppErrorFunction.throwOnAppError() before the observer. Both then hand the order
 * and its user list to showServiceOrderDetail. The two loaders differ only in the endpoint they
 * call, and the onResult and onFailure overrides do nothing.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.order.ServiceOrderDetailModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class ServiceOrderDetailPresenter extends ServiceOrderDetailContract.Presenter {
    /**
     * Buyer-side detail. Keep it in step with loadSellerOrderDetail, which repeats this flow
     * against getSellerOrderDetail.
     */
    @Override
    public void loadBuyerOrderDetail(Integer serviceOrderId) {
        showMessage("正在获取详情");

        Map<String, Object> requestMap = RequestData.create()
                .put("serviceOrderId", serviceOrderId)
                .buildMap();

        // The flatMap step runs before subscribeWith, so onNext only sees what throwOnAppError
        // lets through as a normal item.
        addDisposable(NetWorkManager.getInstance().getApiService().getBuyerOrderDetail(requestMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // Unlike the presenters that take ResponseData, the item here is the whole
                        // ServiceOrderDetailModel, and its payload is read through getData below.
                        handleModel((ServiceOrderDetailModel) o);
                    }

                    public void handleModel(ServiceOrderDetailModel model) {
                        if (ServiceOrderDetailPresenter.this.view != null) {
                            ServiceOrderDetailModel.ServiceOrderDetailData data = model.getData();
                            // With no data block the view is never called, so the screen keeps
                            // whatever it already showed. The order and userList may each still be
                            // null and are passed on as they are.
                            if (data != null) {
                                ServiceOrder order = data.getServiceOrderDetail();
                                List<UserInfo> userList = data.getUserHeadList();
                                (ServiceOrderDetailPresenter.this.view)
                                        .showServiceOrderDetail(order, userList);
                            }
                        }
                    }
                }));
    }

    /**
     * Seller-side twin of loadBuyerOrderDetail; the model handling is identical.
     */
    @Override
    public void loadSellerOrderDetail(Integer serviceOrderId) {
        showMessage("正在获取详情");
        Map<String, Object> requestMap = RequestData.create()
                .put("serviceOrderId", serviceOrderId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getSellerOrderDetail(requestMap)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleModel((ServiceOrderDetailModel) o);
                    }

                    public void handleModel(ServiceOrderDetailModel model) {
                        if (ServiceOrderDetailPresenter.this.view != null) {
                            ServiceOrderDetailModel.ServiceOrderDetailData data = model.getData();
                            if (data != null) {
                                ServiceOrder order = data.getServiceOrderDetail();
                                List<UserInfo> userList = data.getUserHeadList();
                                (ServiceOrderDetailPresenter.this.view)
                                        .showServiceOrderDetail(order, userList);
                            }
                        }
                    }
                }));
    }

    /**
     * Both callbacks are empty, so results or failures delivered through them are ignored by this
     * presenter.
     */
    @Override
    public void onResult(int what, String data) {

    }

    @Override
    public void onFailure(int flag, String message) {

    }
}

/*
 * Loads one demand order's detail from the server and hands it to the detail view. Each load
 * builds a request map that holds only demandOrderId and calls its own API endpoint. The response
 * then passes through NetwokAppErrorFunction.throwOnAppError() and is subscribed with a
 * NetworkErrorDevourObserver built from the current context and view. On success the observer
 * casts the emitted item to DemandOrderDetailModel and forwards the order and user head list to
 * showOrderDetail. The two methods differ only in the endpoint they call.
 */
package com.lannedex.yibang.ui.order.demand.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.order.DemandOrderDetailModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class DemandOrderDetailPresenter extends DemandOrderDetailContract.Presenter {
    @Override
    public void loadHelperOrderDetail(Integer demandOrderId) {
        showMessage("正在获取详情");
        Map<String, Object> map = RequestData.create()
                .put("demandOrderId", demandOrderId)
                .buildMap();

        // The subscription is registered through addDisposable. The emitted item must be a
        // DemandOrderDetailModel, or the cast in onNext throws ClassCastException.
        addDisposable(NetWorkManager.getInstance().getApiService().getHelperOrderDetail(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), this.getView()) {
                    @Override
                    public void onNext(Object data) {
                        DemandOrderDetailModel model = (DemandOrderDetailModel) data;
                        showDetailData(model);
                    }

                    public void showDetailData(DemandOrderDetailModel model) {
                        // The update is dropped when no view is attached or the response has no
                        // data block. The order and head list are passed on as they are, even if
                        // either is null.
                        if (view != null) {
                            DemandOrderDetailModel.DemandOrderDetailData data = model.getData();
                            if (data != null) {
                                DemandOrder demandOrderDetail = data.getDemandOrderDetail();
                                List<UserInfo> userHeadList = data.getUserHeadList();
                                view.showOrderDetail(demandOrderDetail, userHeadList);
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void loadDemanderOrderDetail(Integer demandOrderId) {
        showMessage("正在获取详情");
        Map<String, Object> map = RequestData.create()
                .put("demandOrderId", demandOrderId)
                .buildMap();

        // Same flow as loadHelperOrderDetail, but against the demander detail endpoint.
        addDisposable(NetWorkManager.getInstance().getApiService().getDemanderOrderDetail(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), this.getView()) {
                    @Override
                    public void onNext(Object data) {
                        DemandOrderDetailModel model = (DemandOrderDetailModel) data;
                        showDetailData(model);
                    }

                    public void showDetailData(DemandOrderDetailModel model) {
                        if (view != null) {
                            DemandOrderDetailModel.DemandOrderDetailData data = model.getData();
                            if (data != null) {
                                DemandOrder demandOrderDetail = data.getDemandOrderDetail();
                                List<UserInfo> userHeadList = data.getUserHeadList();
                                view.showOrderDetail(demandOrderDetail, userHeadList);
                            }
                        }
                    }
                })
        );
    }
}

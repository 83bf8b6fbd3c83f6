/*
 * Implements the detail contract through NetWorkManager's API service. Each action shows a
 * progress message, sends a map holding only demandId, and passes the response through
 * NetwokAppErrorFunction.throwOnAppError() before subscribing a NetworkErrorDevourObserver. Each
 * subscription is registered with addDisposable. Only loadDemandDetail overrides onError,
 * splitting failures into not-found, base handling and generic failure. The cancel and order calls
 * report success without reading the response body.
 */
package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.demand.DemandAddOrderModel;
import com.lannedex.yibang.base.network.entities.response.demand.DemandDetailModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class DemandDetailPresenter extends DemandDetailContract.Presenter {

    @Override
    public void loadDemandDetail(Integer demandId) {
        // Shows a progress message through the base presenter. The not-found and load-failed
        // branches below hide it explicitly.
        this.showMessage("加载中");
        Map<String, Object> map = RequestData.create()
                .put("demandId", demandId).buildMap();
        // Responses pass through throwOnAppError before they reach the observer, so onError below
        // can receive YiBangErrorException carrying a response code.
        addDisposable(NetWorkManager.getInstance().getApiService().getDemandDetail(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<DemandDetailModel>(getContext(), getView()) {
                    @Override
                    public void onNext(DemandDetailModel response) {
                        this.handleDetailResponse(response);
                    }

                    public void handleDetailResponse(DemandDetailModel response) {
                        DemandDetailModel.DemandDetailData data = response.getData();
                        // A response without data shows nothing. When data is present, the detail
                        // and the user head are forwarded even if either one is null.
                        if (data != null) {
                            Demand demandObj = data.getDemandDetail();
                            UserInfo userInfo = data.getUserHead();
                            DemandDetailPresenter.this.view.showDemandDetail(demandObj, userInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // There are three outcomes. Code 3101 hides loading and shows not-found.
                        // Any other YiBangErrorException goes to the base observer's handling. Any
                        // other throwable hides loading and shows the generic load failure.
                        if (t instanceof YiBangErrorException) {
                            int responseCode = ((YiBangErrorException) t).getResponseCode();
                            // 3101: 需求不存在
                            if (NumberUtils.isEqual(responseCode, 3101)) {
                                this.hideLoading();
                                DemandDetailPresenter.this.view.showDemandNotFound();
                            } else {
                                super.onError(t);
                            }
                        } else {
                            this.hideLoading();
                            DemandDetailPresenter.this.view.showLoadFailed();
                        }
                    }


                }));
    }


    @Override
    public void cancelDemand(Integer demandId) {
        this.showMessage("状态变更中");
        Map<String, Object> map = RequestData.create().put("demandId", demandId).buildMap();
        // The response content is ignored; reaching onNext alone is treated as success for
        // showCancelSuccess.
        addDisposable(NetWorkManager.getInstance().getApiService().cancelUserDemand(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), this.view) {
                    @Override
                    public void onNext(ResponseData response) {
                        this.handleCancelResponse(response);
                    }

                    public void handleCancelResponse(ResponseData response) {
                        DemandDetailPresenter.this.view.showCancelSuccess();
                    }
                }));
    }

    @Override
    public void submitOrder(Integer demandId) {
        this.showMessage("正在提交");
        Map<String, Object> map = RequestData.create().put("demandId", demandId).buildMap();
        // Works like cancelDemand: the DemandAddOrderModel body is not read, onNext alone triggers
        // showOrderSuccess, and errors go to the base observer.
        addDisposable(NetWorkManager.getInstance().getApiService().addDemandOrder(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<DemandAddOrderModel>(getContext(), this.view) {
                    @Override
                    public void onNext(DemandAddOrderModel response) {
                        this.handleOrderResponse(response);
                    }

                    public void handleOrderResponse(DemandAddOrderModel response) {
                        DemandDetailPresenter.this.view.showOrderSuccess();
                    }
                }));
    }

}

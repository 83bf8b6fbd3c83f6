/*
 * Sends requests to publish or update a demand, and loads existing demands or emergent records,
 * passing each result to the attached view. Every method follows one pattern: show a progress
 * message, build a request map, subscribe a NetworkErrorDevourObserver and register the
 * subscription with addDisposable. Each callback first checks that view is still set; results that
 * arrive after the view is gone are dropped, and in that case the base observer's onError is
 * skipped too. Submit and update both handle response code 1601 separately from success.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.api.request.DemandRequest;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.utils.NumberUtils;

public class PublishDemandPresenter extends PublishDemandContract.Presenter{

    @Override
    public void submitDemand(DemandRequest request) {

        showMessage("提交中");
        // The request body holds the DemandRequest's fields plus whatever putLocation adds to the
        // same map.
        addDisposable(DemandApiFactory
                .addUserDemand2(RequestData.createFromObject(request)
                        .putLocation()
                        .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<DemandPo>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<DemandPo> data) {
                        // onNext hands off to handleResponse, which is a plain method on this
                        // anonymous observer, not an observer callback.
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseData<DemandPo> responseData) {

                        if (PublishDemandPresenter.this.view != null) {
                            // Code 1601 does not count as published: the request is serialised to
                            // JSON with Gson and passed to showRequestJson instead.
                            if (NumberUtils.equalsAny(responseData.getCode(), 1601)) {
                                String requestJson =  ToolGson.getInstance().toJson(request);
                                PublishDemandPresenter.this.view.showRequestJson(requestJson);
                            } else {
                                DemandPo demandPo = responseData.getData();
                                // A response without data still reports success, with a null id.
                                Integer demandId = (demandPo != null) ? demandPo.getDemandId() : null;
                                PublishDemandPresenter.this.view.onDemandPublished(demandId);
                            }
                        }

                    }

                    // On failure the view first hides its progress, then the base observer handles
                    // the error; both steps happen only while a view is attached.
                    @Override
                    public void onError(Throwable e) {
                        if (PublishDemandPresenter.this.view != null) {
                            PublishDemandPresenter.this.view.hideProgress();
                            super.onError(e);
                        }
                    }

                })
        );

    }

    @Override
    public void updateDemand(DemandRequest request) {

        showMessage("提交中");
        // Builds the map the same way as submitDemand, but the response type is left raw because
        // only its code is read.
        addDisposable(DemandApiFactory
                .updateUserDemand2(RequestData.createFromObject(request)
                        .putLocation()
                        .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseData responseData) {
                        if (PublishDemandPresenter.this.view != null) {
                            // Code 1601 is handled the same way as on submit; any other code
                            // counts as a successful update, without checking the payload.
                            if (NumberUtils.equalsAny(responseData.getCode(), 1601)) {
                                String requestJson =  ToolGson.getInstance().toJson(request);
                                PublishDemandPresenter.this.view.showRequestJson(requestJson);
                            } else {
                                PublishDemandPresenter.this.view.onUpdateSuccess();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PublishDemandPresenter.this.view != null) {
                            // An update failure calls onUpdateFailed instead of hideProgress, so
                            // any progress shown has to be cleared by onUpdateFailed.
                            PublishDemandPresenter.this.view.onUpdateFailed();
                            super.onError(e);
                        }
                    }

                })
        );

    }

    @Override
    public void loadDemand(Integer demandId) {

        showMessage("加载中");
        // The request map carries only demandId.
        addDisposable(DemandApiFactory.getUserDemand2(RequestData.create()
                .put("demandId", demandId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<DemandPo>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<DemandPo> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseData<DemandPo> data) {

                        if (PublishDemandPresenter.this.view != null) {
                            DemandPo demandPo = data.getData();
                            // The server record is converted with DemandConfig.toDemandDo; missing
                            // data reaches showDemand as null, so the view must handle an empty
                            // result.
                            DemandDo demandDo = (demandPo != null) ? DemandConfig.toDemandDo(demandPo) : null;
                            PublishDemandPresenter.this.view.showDemand(demandDo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PublishDemandPresenter.this.view != null) {
                            // Load failures reuse showSaveError from the shared publish view
                            // contract.
                            PublishDemandPresenter.this.view.showSaveError();
                            super.onError(e);
                        }
                    }

                })
        );

    }

    @Override
    public void loadEmergent(int emergentId) {

        showMessage("加载中");
        // Emergent records come from TradeApiFactory, not DemandApiFactory, and are looked up by
        // emergentId.
        addDisposable(TradeApiFactory.getUserEmergent2(RequestData.create()
                .put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<EmergentPo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<EmergentPo> data) {
                        handleResponse(data);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResponse(ResponseData<EmergentPo> responseData) {

                        if (PublishDemandPresenter.this.view != null) {
                            EmergentPo emergentPo = responseData.getData();
                            // Converted with TradeConfig.toEmergentDo; when there is no data,
                            // showEmergent receives null.
                            EmergentDo emergentDo = (emergentPo != null) ? TradeConfig.toEmergentDo(emergentPo) : null;
                            PublishDemandPresenter.this.view.showEmergent(emergentDo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PublishDemandPresenter.this.view != null) {
                            PublishDemandPresenter.this.view.showSaveError();
                            super.onError(e);
                        }
                    }
                }));
    }

}

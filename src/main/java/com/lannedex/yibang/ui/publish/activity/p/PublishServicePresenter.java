/*
 * Sends requests to publish or update a service, and loads an existing service or emergent record,
 * passing results to the attached view. Each method shows a progress message, builds a request
 * map, subscribes a NetworkErrorDevourObserver and registers it with addDisposable. Callbacks act
 * only while view is set, and otherwise skip the base observer's handling as well. Unlike the
 * demand presenter, submit and update hide progress in onComplete and report errors through
 * onRequestFailed. Code 1601 goes to a conflict callback instead of returning the request JSON.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.po.trade.EmergentPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceRequest;
import com.lannedex.yibang.utils.NumberUtils;

public class PublishServicePresenter extends PublishServiceContract.Presenter {

    @Override
    public void submitService(ServiceRequest serviceRequest) {
        showMessage("提交中");
        // The body holds the ServiceRequest's fields plus whatever putLocation adds.
        addDisposable(ServiceApiFactory
                .publishService2(RequestData.createFromObject(serviceRequest)
                        .putLocation()
                        .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ServicePo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ServicePo> data) {
                        handleResponse(data);
                    }

                    // handleResponse is a plain method on the anonymous observer and is called
                    // only from onNext.
                    public void handleResponse(ResponseData<ServicePo> responseData) {

                        if (PublishServicePresenter.this.view != null) {
                            // Code 1601 calls onSubmitConflict; any other code counts as
                            // published, with a null id when no data came back.
                            if (NumberUtils.equalsAny(responseData.getCode(), 1601)) {
                                PublishServicePresenter.this.view.onSubmitConflict();
                            } else {
                                ServicePo servicePo = responseData.getData();
                                Integer serviceId = (servicePo != null) ? servicePo.getServiceId() : null;
                                PublishServicePresenter.this.view.onServicePublished(serviceId);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors call onRequestFailed, not hideProgress. An RxJava stream ends in
                        // either onError or onComplete, never both, so the onComplete below does
                        // not run after a failure.
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.onRequestFailed();
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext on success, so the view's result callback fires before
                        // the progress is hidden.
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.hideProgress();
                            super.onComplete();
                        }
                    }
                })
        );
    }

    @Override
    public void updateService(ServiceRequest serviceRequest) {

        showMessage("提交中");
        // Posts the same kind of map as submitService; the response type is left raw because only
        // the code is read.
        addDisposable(ServiceApiFactory.updateService2(RequestData.createFromObject(serviceRequest)
                .putLocation()
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseData responseData) {
                        if (PublishServicePresenter.this.view != null) {
                            // Code 1601 goes to onUpdateConflict and every other code to
                            // onUpdateSuccess, without looking at the payload.
                            if (NumberUtils.equalsAny(responseData.getCode(), 1601)) {
                                PublishServicePresenter.this.view.onUpdateConflict();
                            } else {
                                PublishServicePresenter.this.view.onUpdateSuccess();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Same completion handling as on submit: progress is hidden only when the
                        // stream completes, and the base onComplete runs only while a view is
                        // attached.
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.hideProgress();
                            super.onComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.onRequestFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadService(Integer serviceId) {
        showMessage("加载中");
        // The request map carries only serviceId.
        addDisposable(ServiceApiFactory.fetchUserService(
                RequestData.create().put("serviceId", serviceId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ServicePo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ServicePo> data) {
                        handleResponse(data);
                    }

                    public void handleResponse(ResponseData<ServicePo> data) {

                        if (PublishServicePresenter.this.view != null) {
                            ServicePo servicePo = data.getData();
                            // Converted with ServiceConfig.toServiceDo; missing data gives
                            // showService a null, so the view needs a path for the empty case.
                            ServiceDo serviceDo = (servicePo != null) ? ServiceConfig.toServiceDo(servicePo) : null;
                            PublishServicePresenter.this.view.showService(serviceDo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Load failures go to showSaveError, and neither load method hides
                        // progress in onComplete.
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.showSaveError();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void loadEmergent(int emergentId) {

        showMessage("加载中");
        // Works like the demand presenter's loadEmergent: same endpoint, conversion through
        // TradeConfig.toEmergentDo, and a null EmergentDo when no data came back.
        addDisposable(TradeApiFactory.getUserEmergent2(RequestData.create()
                .put("emergentId", emergentId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<EmergentPo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<EmergentPo> data) {
                        handleResponse(data);
                    }

                    @SuppressWarnings("ConstantConditions")
                    public void handleResponse(ResponseData<EmergentPo> responseData) {

                        if (PublishServicePresenter.this.view != null) {
                            EmergentPo emergentPo = responseData.getData();
                            EmergentDo emergentDo = (emergentPo != null) ? TradeConfig.toEmergentDo(emergentPo) : null;
                            PublishServicePresenter.this.view.showEmergent(emergentDo);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PublishServicePresenter.this.view != null) {
                            PublishServicePresenter.this.view.showSaveError();
                            super.onError(e);
                        }
                    }
                }));
    }

}

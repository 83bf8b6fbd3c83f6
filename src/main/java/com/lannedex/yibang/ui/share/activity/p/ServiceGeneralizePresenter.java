/*
 * Loads the detail of one service and places a share order for it, sending the results to the
 * contract's view. Both methods build a parameter map with RequestData and call the API service
 * from NetWorkManager. The reply then passes through NetwokAppErrorFunction with flatMap and into
 * a NetworkErrorDevourObserver, whose callbacks update the view. Each subscription is registered
 * with addDisposable. The detail load gives response code 3001 its own not-found path, and the
 * order path resets the submit button when a request fails.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.PlanShareOrderRequest;
import com.lannedex.yibang.base.network.entities.response.service.ServiceDetailModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class ServiceGeneralizePresenter extends ServiceGeneralizeContract.Presenter {

    @Override
    public void loadServiceDetail(Integer serviceId){
        view.showMessage("加载中");

        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getServerDetail(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // The cast assumes getServerDetail emits a ServiceDetailModel; any other
                        // type would throw ClassCastException here.
                        ServiceDetailModel response = (ServiceDetailModel) o;

                        handleServiceDetail(response);
                    }

                    void handleServiceDetail(ServiceDetailModel response){
                        // When the view reference is null the result is dropped without any call.
                        if(ServiceGeneralizePresenter.this.view != null){
                            ServiceDetailModel.ServiceDetailData data = response.getData();
                            // A reply without a data block still reaches the view, as two nulls,
                            // rather than being skipped.
                            if(data == null){
                                ServiceGeneralizePresenter.this.view.showServiceInfo(null, null);
                            }else{
                                // The service and its owner's user info come from the same data
                                // block and are passed together in one call.
                                Service serviceDetail = data.getServiceDetail();
                                UserInfo serviceUserHead = data.getServiceUserHead();

                                ServiceGeneralizePresenter.this.view.showServiceInfo(serviceDetail, serviceUserHead);
                            }
                        }
                    }

                    // Three outcomes: a YiBangErrorException with code 3001 hides loading and
                    // shows not-found, skipping the default handling; any other
                    // YiBangErrorException shows the API error and then runs the default handling;
                    // any other throwable hides loading and shows the error view, also skipping
                    // the default handling.
                    @Override
                    public void onError(Throwable e){
                        if(e instanceof YiBangErrorException){
                            // response code 3001 is handled by the view instead of the default error handling
                            if(NumberUtils.isEqual(((YiBangErrorException) e).getResponseCode(), 3001)){
                                hideLoading();
                                ServiceGeneralizePresenter.this.view.showServiceNotFound();
                            }else{
                                // The view's API error display runs before the inherited handling
                                // in super.onError.
                                ServiceGeneralizePresenter.this.view.showApiError();
                                super.onError(e);
                            }
                        }else{
                            hideLoading();
                            ServiceGeneralizePresenter.this.view.showErrorView();
                        }
                    }
                }));
    }

    @Override
    public void createShareOrder(PlanShareOrderRequest request){
        view.showMessage("加载中");

        Map<String, Object> params = RequestData.createFromObject(request).buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().placeShareOrder(params)
                .flatMap(NetwokAppErrorFunction.create())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()){
                    @Override
                    public void onNext(Object o){
                        // Unchecked generic cast: only ResponseData itself is checked at runtime,
                        // not its ShareUserPlan type argument.
                        ResponseData<ShareUserPlan> response = (ResponseData<ShareUserPlan>) o;

                        handleResponse(response);
                    }

                    void handleResponse(ResponseData<ShareUserPlan> response){
                        if(ServiceGeneralizePresenter.this.view != null){
                            // The plan in the reply may be null and is passed to showSharePlan as
                            // is.
                            ShareUserPlan shareUserPlan = response.getData();
                            ServiceGeneralizePresenter.this.view.showSharePlan(shareUserPlan);
                        }
                    }

                    @Override
                    public void onError(Throwable e){
                        if(ServiceGeneralizePresenter.this.view != null){
                            ServiceGeneralizePresenter.this.view.resetSubmitButton();
                            super.onError(e);
                        }
                    }
                }));
    }

}

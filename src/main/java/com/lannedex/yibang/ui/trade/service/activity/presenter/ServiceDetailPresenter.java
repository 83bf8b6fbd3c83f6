/*
 * Drives the service detail screen over the network. Each public method builds a parameter map
 * holding the service id, calls one API endpoint, and passes the reply through
 * NetwokAppErrorFunction.throwOnAppError. It then subscribes with a NetworkErrorDevourObserver
 * built from getContext() and getView(), and hands that subscription to addDisposable. Success
 * callbacks check that the view is present before calling the matching ServiceDetailContract.View
 * method. Only loadDetail overrides onError; the other calls leave failures to the observer's
 * inherited handling. The class declares no fields of its own.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.service.ServiceDetailModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceDetailContract;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class ServiceDetailPresenter extends ServiceDetailContract.Presenter {

    /**
     * Sends only the service id and unpacks the ServiceDetailData in the reply into the four
     * arguments of showDetail.
     */
    @Override
    public void loadDetail(Integer serviceId) {
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId).buildMap();
        // Handing the subscription to addDisposable lets the base presenter track it; nothing else
        // here keeps a reference to the request.
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .getServerDetail(params)
                        .flatMap(NetwokAppErrorFunction.<ServiceDetailModel>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ServiceDetailModel>(getContext(), getView()) {
                            @Override
                            public void onNext(ServiceDetailModel response) {
                                handleDetail(response);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // When view is null, the error is dropped entirely and
                                // super.onError does not run either.
                                if (view != null) {
                                    if (e instanceof YiBangErrorException) {
                                        YiBangErrorException se = (YiBangErrorException) e;
                                        // A YiBangErrorException with response code 3001 hides
                                        // loading and calls showServiceNotFound. super.onError is
                                        // skipped, so the inherited handling does not run.
                                        if (NumberUtils.isEqual(se.getResponseCode(), 3001)) {
                                            hideLoading();
                                            view.showServiceNotFound();
                                        } else {
                                            // Any other response code, for example 500, calls
                                            // showApiError and then still runs the inherited
                                            // handling, so the two happen together.
                                            view.showApiError();
                                            super.onError(e);
                                        }
                                    } else {
                                        // A throwable that is not a YiBangErrorException hides
                                        // loading and calls showLoadError, without the inherited
                                        // handling.
                                        hideLoading();
                                        view.showLoadError();
                                    }
                                }
                            }

                            // This is a helper of the anonymous observer and is reached only
                            // through onNext.
                            public void handleDetail(ServiceDetailModel response) {
                                if (view != null) {
                                    ServiceDetailModel.ServiceDetailData data = response.getData();
                                    Service serviceDetail = null;
                                    UserInfo userHead = null;
                                    Integer serviceEvaluateTotal = null;
                                    BigDecimal serviceEvaluateStarAvg = null;
                                    // If the reply has no data, all four values stay null and
                                    // showDetail is still called, so the view must accept nulls
                                    // for the service, the user, the total and the average.
                                    if (null != data) {
                                        serviceDetail = data.getServiceDetail();
                                        userHead = data.getServiceUserHead();
                                        serviceEvaluateTotal = data.getServiceEvaluateTotal();
                                        serviceEvaluateStarAvg = data.getServiceEvaluateStarAvg();
                                    }
                                    view.showDetail(serviceDetail, userHead, serviceEvaluateTotal, serviceEvaluateStarAvg);

                                }
                            }
                        }));
    }

    /**
     * Posts the id to addFavoriteService and calls showFavoriteAdded on success. There is no
     * onError override, so a failure gets only the observer's default handling and no
     * favorite-specific callback.
     */
    @Override
    public void addFavorite(Integer serviceId) {
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildMap();
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .addFavoriteService(params)
                        .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                            @Override
                            public void onNext(ResponseData response) {
                                handleResponse(response);
                            }

                            // The response body is never read; reaching onNext after the
                            // error-check step is taken as success.
                            public void handleResponse(ResponseData response) {
                                if (view != null) {
                                    view.showFavoriteAdded();
                                }
                            }
                        }));
    }

    /**
     * Mirrors addFavorite, using deleteFavoriteService and ending in showFavoriteRemoved; failures
     * get only the default handling.
     */
    @Override
    public void removeFavorite(Integer serviceId) {
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildMap();
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .deleteFavoriteService(params)
                        .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                            @Override
                            public void onNext(ResponseData response) {
                                handleResponse(response);
                            }

                            public void handleResponse(ResponseData response) {
                                if (view != null) {
                                    view.showFavoriteRemoved();
                                }
                            }
                        }));
    }

    /**
     * Shows a progress message, then posts the id to suspendUserService. showSuspended follows
     * only on success, and there is no custom error path.
     */
    @Override
    public void suspendService(Integer serviceId) {
        // showMessage is called without a null check, so the view must be attached when this
        // method runs.
        view.showMessage("正在暂停服务");
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildMap();
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .suspendUserService(params)
                        .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                            @Override
                            public void onNext(ResponseData response) {
                                handleResponse(response);
                            }

                            public void handleResponse(ResponseData response) {
                                if (view != null) {
                                    view.showSuspended();
                                }
                            }
                        }));
    }

    /**
     * Mirrors suspendService, using recoveryUserService and ending in showRecovered. Like
     * suspendService, it calls showMessage first without a null check, so it also needs an
     * attached view.
     */
    @Override
    public void recoverService(Integer serviceId) {
        view.showMessage("正在恢复服务");
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildMap();
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .recoveryUserService(params)
                        .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                            @Override
                            public void onNext(ResponseData response) {
                                handleResponse(response);
                            }

                            public void handleResponse(ResponseData response) {
                                if (view != null) {
                                    view.showRecovered();
                                }
                            }
                        }));
    }


    /**
     * Fetches evaluations for the service. The paging values are the fixed constants
     * AppConstants.oneStatus and AppConstants.threeStatus, so every call sends the same paging
     * parameters and the caller cannot choose a page.
     */
    @Override
    public void loadEvaluates(Integer serviceId) {
        Map<String, Object> params = RequestData.create()
                .put("serviceId", serviceId)
                .buildPagedMap(AppConstants.oneStatus,
                        AppConstants.threeStatus);
        addDisposable(
                NetWorkManager.getInstance()
                        .getApiService()
                        .getServiceEvaluatePage(params)
                        .flatMap(NetwokAppErrorFunction.<ResponseData<PageData<Evaluate>>>throwOnAppError())
                        .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<Evaluate>>>(getContext(), getView()) {
                            @Override
                            public void onNext(ResponseData<PageData<Evaluate>> response) {
                                handleResponse(response);
                            }

                            // Rows and user heads both come from the same PageData. If the reply
                            // has no data, the view gets showEvaluates(null, null) and has to
                            // handle that case.
                            public void handleResponse(ResponseData<PageData<Evaluate>> response) {
                                if (view != null) {
                                    PageData<Evaluate> data = response.getData();
                                    List<Evaluate> evaluates = null;
                                    List<UserInfo> userList = null;
                                    if (null != data) {
                                        evaluates = data.getPageRows();
                                        userList = data.getUserHeadList();
                                    }
                                    view.showEvaluates(evaluates, userList);
                                }
                            }
                        }));
    }
}

/*
 * Loads a user's homepage header and, separately, one page of that user's services, passing each
 * to the view or calling the matching error method. Both methods put userId into a request map,
 * run the API call through NetwokAppErrorFunction.throwOnAppError() and subscribe a
 * NetworkErrorDevourObserver registered with addDisposable. The two requests share no state, so
 * they can be issued and can finish in any order.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.service.ServiceModel;
import com.lannedex.yibang.base.network.entities.response.user.UserHomepageModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class UserHomepagePresenter extends UserHomepageContract.Presenter {

    @Override
    public void loadHomepage(Integer userId) {
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userId", userId)
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getPersonalHomepage(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<UserHomepageModel>(getContext(), getView()) {
                    @Override
                    public void onNext(UserHomepageModel result) {
                        this.handleHomepage(result);
                    }
                    // All four values start as null and are filled only when data exists. A
                    // response without data therefore still calls showHomepage, with four nulls,
                    // while a missing view stops the call.
                    public void handleHomepage(UserHomepageModel result) {
                        if (view == null) {
                            return;
                        }
                        UserHomepageModel.UserHomepageData data = result.getData();
                        UserInfo userHead = null;
                        Integer userServiceCount = null;
                        BigDecimal userEvaluateAvgStar = null;
                        Integer userEvaluateCount = null;
                        if (data != null) {
                            userHead = data.getUserHead();
                            userServiceCount = data.getUserServiceCount();
                            userEvaluateAvgStar = data.getUserEvaluateAvgStar();
                            userEvaluateCount = data.getUserEvaluateCount();
                        }
                        view.showHomepage(userHead, userServiceCount,userEvaluateAvgStar, userEvaluateCount);
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showHomepageError();
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * Sends userId plus the paging keys from buildPagedMap(page) to the provider service list
     * call.
     */
    @Override
    public void loadServices(Integer userId, Integer page) {
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userId", userId)
                .buildPagedMap(page);
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getProviderServiceList(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ServiceModel>(getContext(), getView()) {
                    @Override
                    public void onNext(ServiceModel result) {
                        this.handleServices(result);
                    }
                    // Uses the same null-default pattern as handleHomepage. Without data the view
                    // gets showServices(null, null, null), so it cannot rely on the requested page
                    // number coming back.
                    public void handleServices(ServiceModel result) {
                        if (view == null) {
                            return;
                        }
                        ServiceModel.ServiceData data = result.getData();
                        List<Service> pageRows = null;
                        Integer pageNum = null;
                        Integer pageSize = null;
                        if (data != null) {
                            pageRows = data.getPageRows();
                            pageNum = data.getPageNum();
                            pageSize = data.getPageSize();
                        }
                        view.showServices(pageRows, pageNum, pageSize);
                    }
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showServicesError();
                            super.onError(e);
                        }
                    }
                }));
    }
}

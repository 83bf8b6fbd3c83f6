/*
 * Loads one requested page of a service's evaluations. It shows a loading message, builds the map
 * with serviceId and putPage(page), and calls getServiceEvaluatePage on the NetWorkManager api
 * service instead of an API factory. The handler passes the rows, the user heads and the server's
 * paging numbers to showEvaluates.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceEvaluateContract;

import java.util.List;
import java.util.Map;

public class ServiceEvaluatePresenter extends ServiceEvaluateContract.Presenter {

    @Override
    public void loadEvaluates(int serviceId, Integer page) {
        // Called on view directly with no null check, unlike the callbacks below, so a view must
        // be attached when this method runs.
        view.showMessage("加载中");
        Map<String, Object> map = RequestData
                .create()
                .put("serviceId", serviceId)
                .putPage(page).buildMap();
        addDisposable(NetWorkManager
                .getInstance()
                .getApiService()
                .getServiceEvaluatePage(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<Evaluate>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<Evaluate>> value) {
                        onEvaluatePageLoaded(value);
                    }

                    public void onEvaluatePageLoaded(ResponseData<PageData<Evaluate>> responseData){
                        if(view != null){
                            // All four values stay null when data is null. pageNum and pageSize
                            // come from the response, not from the page argument.
                            Integer pageNum = null;
                            Integer pageSize = null;
                            List<Evaluate> evaluates = null;
                            List<UserInfo> userInfos = null;

                            PageData<Evaluate> pages = responseData.getData();
                            if(pages != null){
                                evaluates = pages.getPageRows();
                                userInfos = pages.getUserHeadList();
                                pageNum = pages.getPageNum();
                                pageSize = pages.getPageSize();
                            }

                            view.showEvaluates(evaluates, userInfos, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view shows its error state. If view is null, the error is
                        // swallowed.
                        if(view != null){
                            view.showEvaluatesFailed();
                            super.onError(e);
                        }
                    }
                }));
    }
}

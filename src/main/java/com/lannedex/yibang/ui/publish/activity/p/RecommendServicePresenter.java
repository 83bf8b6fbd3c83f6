/*
 * Requests recommended services for one demand and hands the lists from the response to the view.
 * loadRecommendService builds a parameter map from the demand id plus location, then calls
 * getRecommendService. Each response passes through NetwokAppErrorFunction.throwOnAppError()
 * before it reaches a NetworkErrorDevourObserver bound to this presenter's context and view. The
 * subscription is registered through addDisposable.
 */
package com.lannedex.yibang.ui.publish.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.service.RecommendServiceModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceDistance;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class RecommendServicePresenter extends RecommendServiceContract.Presenter {

    @Override
    public void loadRecommendService(Integer demandId) {
        showMessage("加载中");
        // putLocation adds the location next to demandId, and buildMap turns the builder into the
        // request map.
        Map<String, Object> map = RequestData.create()
                .put("demandId", demandId)
                .putLocation()
                .buildMap();
        addDisposable(NetWorkManager.getInstance()
                .getApiService()
                .getRecommendService(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // onNext receives a plain Object, so the value is cast to
                        // RecommendServiceModel before its data is unpacked.
                        handleRecommendServices((RecommendServiceModel) o);
                    }

                    public void handleRecommendServices(RecommendServiceModel model) {
                        RecommendServiceModel.ServiceData data = model.getData();
                        // A response without data leaves the view untouched. Otherwise the three
                        // lists are forwarded exactly as the model returns them.
                        if (data != null) {
                            List<ServiceDistance> serviceDistance = data.getServiceDistance();
                            List<Service> serviceList = data.getServiceList();
                            List<UserInfo> userHeadList = data.getUserHeadList();
                            RecommendServicePresenter.this.view.showRecommendServices(userHeadList, serviceDistance, serviceList);
                        }
                    }
                }));
    }
}

/*
 * Turns a visible map box into pin requests and routes each reply to the matching View callback.
 * Both loaders copy the two corners into a request object and flatten it to a parameter map
 * through RequestData. They then call the API service and pass the result through
 * NetwokAppErrorFunction.throwOnAppError() so app-level errors take the error path. Each
 * subscription is registered with addDisposable. A reply is dropped when no view is attached, and
 * a reply with no data is passed on to the view as nulls.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.amap.api.maps.model.LatLng;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.request.demand.DemandMapRequest;
import com.lannedex.yibang.base.network.entities.request.service.ServiceClusterMapRequest;
import com.lannedex.yibang.base.network.entities.response.demand.DemandMapModel;
import com.lannedex.yibang.base.network.entities.response.service.ServiceModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandGather;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 对 Model 层和 View 层的业务调度的一个过渡封装
 */
public class ClusterMapPresenter extends ClusterContract.Presenter {


    /**
     * Requests demand pins inside the box spanned by the southwest and northeast corners;
     * the response decides whether single demands or gathers are shown.
     */
    @Override
    public void loadDemandClusters(LatLng southwest, LatLng northeast, Integer demandCategory, String levelType) {

        DemandMapRequest request = new DemandMapRequest();
        request.setSouthwestLat(southwest.latitude);
        request.setSouthwestLng(southwest.longitude);
        request.setNortheastLat(northeast.latitude);
        request.setNortheastLng(northeast.longitude);
        request.setDemandCategory(demandCategory);
        // The requested level is only sent to the server; which view method runs is decided by the
        // gather level in the reply.
        request.setGatherLevel(levelType);

        // RequestData flattens the request object into the key/value map that the API call sends.
        final Map<String, Object> params = RequestData.createFromObject(request)
                .buildMap();


        addDisposable(NetWorkManager.getInstance().getApiService()
                .getDemandPinList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getDemandPinList emits a DemandMapModel once app errors
                        // have been filtered out.
                        DemandMapModel response = (DemandMapModel) o;
                        handleDemandMap(response);
                    }

                    public void handleDemandMap(DemandMapModel response) {
                        // The reply arrives asynchronously, so the view may be null by then; in
                        // that case the reply is dropped.
                        if (ClusterMapPresenter.this.view != null) {

                            DemandMapModel.DemandMapData data = response.getData();

                            if (data == null) {
                                // Three nulls tell the view the box has no demand data at all.
                                ClusterMapPresenter.this.view.showDemandClusters(null, null, null);
                            } else {
                                String levelType = data.getGatherLevel();
                                // A blank level means ungrouped pins. A reply with gatherLevel ""
                                // and two demands goes to showDemandClusters with those demands,
                                // their user heads and the blank level. A reply with a non-blank
                                // level sends only the gather list to showDemandGathers.
                                if (StringUtils.isBlank(levelType)) {
                                    List<Demand> demandList = data.getDemandList();
                                    List<UserInfo> userInfoList = data.getUserHeadList();
                                    ClusterMapPresenter.this.view.showDemandClusters(demandList, userInfoList, levelType);
                                } else {
                                    List<DemandGather> demandGatherList = data.getDemandGatherList();
                                    ClusterMapPresenter.this.view.showDemandGathers(demandGatherList, levelType);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }


    /**
     * Same box convention as loadDemandClusters. This path
     * has no gather level; the view always receives a plain service list.
     */
    @Override
    public void loadServiceClusters(LatLng southwest, LatLng northeast, Integer serviceCategory) {
        ServiceClusterMapRequest request = new ServiceClusterMapRequest();
        request.setSouthwestLng(southwest.longitude);
        request.setSouthwestLat(southwest.latitude);
        request.setNortheastLng(northeast.longitude);
        request.setNortheastLat(northeast.latitude);
        //获取服务聚合点
        Integer category = NumberUtils.firstNonNull(serviceCategory, AppConstants.zeroStatus);
        if (!NumberUtils.isEqual(category, AppConstants.zeroStatus)) {
            request.setServiceCategory(serviceCategory);
        }
        final Map<String, Object> params = RequestData.createFromObject(request)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getServicePinList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        ServiceModel response = (ServiceModel) o;
                        handleServiceMap(response);
                    }

                    public void handleServiceMap(ServiceModel response) {
                        if (ClusterMapPresenter.this.view != null) {
                            ServiceModel.ServiceData data = response.getData();

                            if (data == null) {
                                // Two nulls tell the view there is no service data for this box.
                                ClusterMapPresenter.this.view.showServiceClusters(null, null);
                            } else {
                                List<Service> serviceList = data.getServiceList();
                                List<UserInfo> userInfoList = data.getUserHeadList();

                                ClusterMapPresenter.this.view.showServiceClusters(serviceList, userInfoList);
                            }
                        }
                    }
                }));


    }
}

/*
 * Fetches the service hall's home-screen data and pushes it to the attached view. Each load method
 * builds a request map with RequestData and calls one endpoint on the shared API service. It pipes
 * the result through a NetwokAppErrorFunction step and hands the NetworkErrorDevourObserver
 * subscription to addDisposable. The three loads share no state and may run in any order. Each
 * reads the inherited view field when its response arrives and drops the result if that field is
 * null, and only the service-list load reports failure to the view.
 */
package com.lannedex.yibang.ui.trade.service.fragment.p;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.request.service.ServiceListRequest;
import com.lannedex.yibang.base.network.entities.response.common.BannerModel;
import com.lannedex.yibang.base.network.entities.response.service.ServiceModel;
import com.lannedex.yibang.base.network.entities.response.service.ServicePinModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.api.request.BannerRequest;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;
import java.util.Map;

public class ServiceHomePresenter extends ServiceHomeContract.Presenter {

    @Override
    public void loadBanners() {
        // The banner area is the saved location district, with a fixed default code used when none
        // has been stored.
        String locationDistrictCode = Utils.getPreference().getString("locationDistrictCode", "000100");
        BannerRequest bannerRequest = new BannerRequest();
        bannerRequest.setAreaCode(locationDistrictCode);
        Map<String, Object> requestData = RequestData.createFromObject(bannerRequest).buildMap();
        // This chain uses throwOnAppError and adds no onError override, so a failure is handled
        // only by the base observer and the view's banners are left as they were.
        addDisposable(NetWorkManager.getInstance().getApiService().getUserAreaBannerList(requestData)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

                    @Override
                    public void onNext(Object o) {
                        BannerModel bannerModel = (BannerModel) o;
                        handleBannerData(bannerModel);
                    }

                    public void handleBannerData(BannerModel bannerModel) {
                        // The response arrives asynchronously, so the view field is checked here
                        // rather than when the request is sent.
                        if (ServiceHomePresenter.this.view == null) {
                            return;
                        }
                        List<Banner> serviceBannerList = null;
                        List<Banner> nearServiceBannerList = null;
                        List<Banner> hotBannerList = null;
                        BannerModel.BannerData bannerData = bannerModel.getData();
                        // A response without a data block still reaches the view, as three null
                        // lists, so showBanners must accept nulls.
                        if (bannerData != null) {
                            serviceBannerList = bannerData.getService();
                            nearServiceBannerList = bannerData.getNearService();
                            hotBannerList = bannerData.getHot();
                        }
                        ServiceHomePresenter.this.view.showBanners(serviceBannerList, nearServiceBannerList, hotBannerList);
                    }
                }));
    }

    @Override
    public void loadServices(Integer pageNum, Integer serviceType, String districtCode, Map filterMap, String locationAddr) {
        ServiceListRequest serviceListRequest = new ServiceListRequest();
        // The request body carries locationAddr as the service city and serviceType as the
        // category before location and paging for pageNum are added.
        serviceListRequest.setServiceCity(locationAddr);
        serviceListRequest.setServiceCategory(serviceType);
        Map<String, Object> requestData = RequestData.createFromObject(serviceListRequest)
                .putLocation()
                .buildPagedMap(pageNum);
        addDisposable(NetWorkManager.getInstance().getApiService().getHomePageServerList(requestData)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

                    @Override
                    public void onNext(Object o) {
                        ServiceModel serviceModel = (ServiceModel) o;
                        handleServiceListData(serviceModel);
                    }

                    public void handleServiceListData(ServiceModel serviceModel) {
                        if (null == ServiceHomePresenter.this.view) {
                            return;
                        }
                        List<Service> serviceList = null;
                        List<UserInfo> userInfoList = null;
                        ServiceModel.ServiceData serviceData = serviceModel.getData();
                        // Without a data block the view gets null lists and a null page number;
                        // otherwise it gets the page number from the response, not the pageNum
                        // that was requested.
                        if (serviceData != null) {
                            serviceList = serviceData.getPageRows();
                            userInfoList = serviceData.getUserHeadList();
                        }
                        ServiceHomePresenter.this.view.showServices(serviceList, userInfoList,
                                serviceData != null ? serviceData.getPageNum() : null);
                    }

                    // super.onError runs the shared network error handling first, then the view is
                    // switched to its load-error state.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (ServiceHomePresenter.this.view != null) {
                            ServiceHomePresenter.this.view.showLoadError();
                        }
                    }
                }));
    }

    @Override
    public void loadServicePinCount() {
        // The map starts from an empty RequestData plus putLocation and has no paging.
        Map<String, Object> requestData = RequestData.create().putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getServicePinCount(requestData)
                .flatMap(NetwokAppErrorFunction.skipOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

                    @Override
                    public void onNext(Object o) {
                        ServicePinModel servicePinModel = (ServicePinModel) o;
                        handleServicePinData(servicePinModel);
                    }

                    public void handleServicePinData(ServicePinModel servicePinModel) {
                        if (null == ServiceHomePresenter.this.view) {
                            return;
                        }
                        // The count starts at zeroStatus and stays there when the data block or
                        // its service count is missing; a present count is converted with intValue
                        // and run through valueOrDefault with zeroStatus as fallback.
                        Integer servicePinCount = AppConstants.zeroStatus;
                        ServicePinModel.ServicePinData servicePinData = servicePinModel.getData();
                        if (servicePinData != null) {
                            servicePinCount = servicePinData.getServiceCount() != null
                                    ? NumberUtils.valueOrDefault(servicePinData.getServiceCount().intValue(), AppConstants.zeroStatus)
                                    : AppConstants.zeroStatus;
                        }
                        ServiceHomePresenter.this.view.showServicePinCount(servicePinCount);
                    }
                }));
    }
}

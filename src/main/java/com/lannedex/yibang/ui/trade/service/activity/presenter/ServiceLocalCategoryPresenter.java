/*
 * Loads one page of services for a chosen area and service category. The request carries location
 * from putLocation, areaLocation, serviceCategory and page, and goes to fetchAreaServicePage. Rows
 * are converted with ServiceConfig.toServiceDo without district shortening, and showLocalServices
 * receives them with the user heads and the server's paging numbers.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceLocalCategoryContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceLocalCategoryPresenter extends ServiceLocalCategoryContract.Presenter{

    @Override
    public void loadLocalCategory(String areaLocation, Integer serviceCategory, int page) {
        // buildPagedMap(page) sets only the page; no size is passed here.
        addDisposable(ServiceApiFactory
                .fetchAreaServicePage(RequestData
                        .create()
                        .putLocation()
                        .put("areaLocation", areaLocation)
                        .put("serviceCategory", serviceCategory)
                        .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<ServicePo>> value) {
                        onLocalCategoryServicesLoaded(value);
                    }

                    public void onLocalCategoryServicesLoaded(ResponseData<PageData<ServicePo>> responseData){
                        if(view != null){
                            // Each value stays null when data is null. serviceDos is also null
                            // when allNotEmpty rejects the rows, while the user heads and paging
                            // numbers are still read from the same data.
                            List<ServiceDo> serviceDos = null;
                            List<UserInfo> userInfos = null;
                            Integer pageNum = null;
                            Integer pageSize = null;

                            PageData<ServicePo> pages = responseData.getData();
                            if(pages != null){
                                List<ServicePo> servicePos = pages.getPageRows();
                                if(CollectionUtils.allNotEmpty(servicePos)){
                                    serviceDos = new ArrayList<>();
                                    for (ServicePo po : servicePos) {
                                        // Rows keep server order, and scopeDistrictName is left as
                                        // toServiceDo produced it.
                                        serviceDos.add(ServiceConfig.toServiceDo(po));
                                    }
                                }

                                userInfos = pages.getUserHeadList();

                                // pageNum and pageSize are the server's values, whereas the
                                // failure path reports the requested page argument.
                                pageNum = pages.getPageNum();
                                pageSize = pages.getPageSize();
                            }

                            view.showLocalServices(serviceDos, userInfos, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the requested page goes to showLocalServicesFailed. If view is
                        // null, the error is swallowed.
                        if(view != null){
                            view.showLocalServicesFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }
}

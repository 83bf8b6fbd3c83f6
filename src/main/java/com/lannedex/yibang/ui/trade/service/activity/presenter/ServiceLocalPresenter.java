/*
 * Feeds the local services screen for one area through three separate requests. loadBanners
 * fetches the banner list and the local service category, loadLocalServices pages through
 * suggested services, and loadNews pages through local news two items at a time. Every request
 * includes location from putLocation and the areaLocation string. Each success handler unwraps
 * ServiceLocalRep or PageData into plain values and calls one view method. Each request also has
 * its own failure call: showRefreshFailed, showLoadMoreDone or showNewsFailed.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceLocalContract;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.ui.trade.service.api.response.ServiceLocalRep;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceLocalPresenter extends ServiceLocalContract.Presenter {

    @Override
    public void loadBanners(String areaLocation) {
        // Not paged: the map carries only location and areaLocation, and the single response holds
        // both the banners and the category.
        addDisposable(ServiceApiFactory
                .fetchLocalService(RequestData
                        .create()
                        .putLocation()
                        .put("areaLocation", areaLocation).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ServiceLocalRep>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<ServiceLocalRep> value) {
                        onLocalInfoLoaded(value);
                    }

                    public void onLocalInfoLoaded(ResponseData<ServiceLocalRep> responseData){
                        if(view != null){
                            // Both stay null when data is null. The view receives the category
                            // first, then the banners, whether or not either is missing.
                            List<Banner> banners = null;
                            String category = null;

                            ServiceLocalRep localRep = responseData.getData();
                            if(localRep != null){
                                banners = localRep.getBannerList();
                                category = localRep.getLocalServiceCategory();
                            }

                            view.showBanners(category, banners);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // showRefreshFailed is called before the base observer handles the error.
                        // With no view attached, neither happens.
                        if(view != null){
                            view.showRefreshFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadLocalServices(String areaLocation, int page) {
        // Paged by the page argument with no explicit size, unlike loadNews, which fixes two rows.
        addDisposable(ServiceApiFactory
                .fetchSuggestAreaServicePage(RequestData
                        .create()
                        .putLocation()
                        .put("areaLocation", areaLocation)
                        .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<ServicePo>> value) {
                        onLocalServicesLoaded(value);
                    }

                    public void onLocalServicesLoaded(ResponseData<PageData<ServicePo>> responseData){
                        if(view != null){
                            // All four stay null when data is null, and serviceDos is also null
                            // when allNotEmpty rejects the rows. Rows are converted without
                            // district shortening.
                            List<ServiceDo> serviceDos = null;
                            List<UserInfo> userInfos = null;
                            Integer pageNum = null;
                            Integer pageSize = null;

                            PageData<ServicePo> pages = responseData.getData();
                            if(pages != null){
                                List<ServicePo> pageRows = pages.getPageRows();
                                if(CollectionUtils.allNotEmpty(pageRows)){
                                    serviceDos = new ArrayList<>();
                                    for (ServicePo otherPo : pageRows) {
                                        serviceDos.add(ServiceConfig.toServiceDo(otherPo));
                                    }
                                }

                                userInfos = pages.getUserHeadList();

                                // Reading the size before the number has no effect. Both come from
                                // the response and do not depend on the page argument.
                                pageSize = pages.getPageSize();
                                pageNum = pages.getPageNum();
                            }

                            view.showLocalServices(serviceDos, userInfos, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page calls showLoadMoreDone rather than a failure-specific
                        // method, and super.onError is reached only when a view is attached.
                        if(view != null){
                            view.showLoadMoreDone();
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void loadNews(String areaLocation, int page) {
        // buildPagedMap(page, 2) fixes the page size at two news items per request.
        addDisposable(ServiceApiFactory
                .fetchLocalNewsPage(RequestData
                        .create()
                        .putLocation()
                        .put("areaLocation", areaLocation)
                        .buildPagedMap(page, 2))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<News>>>(getContext(), getView()){

                    @Override
                    public void onNext(ResponseData<PageData<News>> value) {
                        onNewsLoaded(value);
                    }

                    public void onNewsLoaded(ResponseData<PageData<News>> responseData){
                        if(view != null){
                            // News rows are passed on without conversion, and all three values are
                            // null when data is null.
                            Integer pageNum = null;
                            Integer pageSize = null;
                            List<News> pageRows = null;

                            PageData<News> pages = responseData.getData();
                            if(pages != null){
                                pageRows = pages.getPageRows();
                                pageSize = pages.getPageSize();
                                pageNum = pages.getPageNum();
                            }

                            view.showNews(pageRows, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null){
                            // On failure showNewsFailed is called. If view is null, the error is
                            // swallowed.
                            view.showNewsFailed();
                            super.onError(e);
                        }
                    }
                }));
    }
}

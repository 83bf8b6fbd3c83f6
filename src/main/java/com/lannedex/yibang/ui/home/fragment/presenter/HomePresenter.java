/*
 * Presenter for the home screen. Each load method builds a request map with RequestData,
 * subscribes to an RxJava stream through a NetworkErrorDevourObserver made from the current
 * context and view, and registers the subscription with addDisposable. Responses are unwrapped
 * from ResponseData, persistence objects are turned into domain objects through the Config
 * helpers, and the result goes to a View callback. Only the home-info load keeps state across
 * calls: it caches the last home response under the key "home" and replays it when a later request
 * fails.
 */
package com.lannedex.yibang.ui.home.fragment.presenter;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.config.ServiceConfig;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.base.AppletResponse;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.content.EastdayCategory;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.show.Activity;
import com.lannedex.yibang.domain.show.Applet;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestTopicPo;
import com.lannedex.yibang.po.service.ServiceCategoryPo;
import com.lannedex.yibang.po.trade.DemandPo;
import com.lannedex.yibang.po.trade.ServicePo;
import com.lannedex.yibang.po.vendor.NewsPo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.home.api.HomeApiFactory;
import com.lannedex.yibang.ui.home.api.response.HomeInfoPageData;
import com.lannedex.yibang.ui.home.api.response.HomeRep;
import com.lannedex.yibang.ui.home.fragment.contract.HomeContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.response.HomeNestPageData;
import com.lannedex.yibang.ui.trade.demand.api.DemandApiFactory;
import com.lannedex.yibang.ui.trade.service.api.ServiceApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {
    /**
     * Fetches the home page data; on success it also refreshes the cache, and on failure it falls
     * back to that cache.
     */
    @Override
    public void loadHomeInfo(String location) {
        // The request carries the area location plus the fields that putLocation adds.
        Map<String, Object> upMap = RequestData
            .create().put("areaLocation", location)
            .putLocation()
            .buildMap();
        // Drops any "token" entry from the built map, so the home request is sent without it.
        upMap.remove("token");


        // throwOnAppError sits between the call and the observer, so anything it emits as an error
        // reaches onError, where the cache fallback runs, instead of reaching onNext.
        addDisposable(NetWorkManager.getInstance().getApiService()
            .getHomeInfo(upMap)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<HomeRep>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<HomeRep> responseData) {
                    handleHomeInfo(responseData);
                }

                // Unpacks HomeRep into the showHomeData arguments. When there is no data the lists
                // stay null and the counts stay empty strings, but the view is still called.
                private void handleHomeInfo(ResponseData<HomeRep> responseData) {
                    if (view == null) {
                        return;
                    }

                    // Defaults used when the response or its banner block is missing.
                    List<DemandCategory> hotDemandCategoryList = null;
                    List<Activity> activityList = null;
                    List<Banner> homeTopList = null;
                    List<Banner> homeMidList = null;
                    List<Banner> homeHeadList = null;
                    List<Applet> appletList = null;
                    List<EastdayCategory> eastdayCategoryList = null;
                    String totalProviderCount = "";
                    String totalDemanderCount = "";
                    // hotServiceCategory is passed on as the raw string, while the hot demand ids
                    // below are resolved into objects.
                    String hotServiceCategory = null;

                    HomeRep homeRep = responseData.getData();
                    if (homeRep != null) {
                        activityList = homeRep.getActivity();
                        HomeRep.BannerData bannerData = homeRep.getBanner();
                        // The three banner groups are read only when the banner block exists;
                        // otherwise all three stay null.
                        if (bannerData != null) {
                            homeTopList = bannerData.getHomeTop();
                            homeMidList = bannerData.getHomeMid();
                            homeHeadList = bannerData.getHomeHead();
                        }
                        appletList = homeRep.getApplet();
                        eastdayCategoryList = homeRep.getEastdayCategory();
                        totalProviderCount = homeRep.getTotalProviderCount();
                        totalDemanderCount = homeRep.getTotalDemanderCount();
                        hotServiceCategory = homeRep.getHotServiceCategory();

                        // Hot demand categories arrive as a comma-separated id string. For example
                        // "3,7" is split into ["3", "7"] and passed to getDemandCategoriesByIds. A
                        // null or empty string leaves the list null.
                        String hotDemandCategory = homeRep.getHotDemandCategory();
                        if (StringUtils.isNotEmpty(hotDemandCategory)) {
                            hotDemandCategoryList = DemandConfig.categoryManager.get()
                                .getDemandCategoriesByIds(hotDemandCategory.split(","));
                        }

                        //缓存
                        String content = ToolGson.getInstance().toJson(homeRep);
                        // Stores the whole HomeRep as JSON under "home" and replaces the previous
                        // copy. It is saved only when the response had data, so an empty response
                        // keeps the older cache.
                        Utils.getInstance().put("home", content);
                    }
                    view.showHomeData(activityList, homeTopList, homeMidList, homeHeadList
                        , appletList
                        , eastdayCategoryList, totalProviderCount, totalDemanderCount
                        , hotServiceCategory, hotDemandCategoryList, false);
                }

                // When a readable cache exists the view gets the same unpacking as the success
                // path, with fromDisk true, and super.onError is not called. Otherwise the view
                // shows its error state and the base observer handles the error.
                @Override
                public void onError(Throwable e) {
                    if (view == null) {
                        return;
                    }
                    //读取缓存
                    String content = Utils.getInstance().getString("home");
                    // An empty stored string counts as no cache, so the error path is taken.
                    if (StringUtils.isNotEmpty(content)) {
                        List<DemandCategory> hotDemandCategoryList = null;
                        List<Activity> activityList = null;
                        List<Banner> homeTopList = null;
                        List<Banner> homeMidList = null;
                        List<Banner> homeHeadList = null;
                        List<Applet> appletList = null;
                        List<EastdayCategory> eastdayCategoryList = null;
                        String totalProviderCount = "";
                        String totalDemanderCount = "";
                        String hotServiceCategory = null;

                        // The cache holds the raw HomeRep, so the hot demand ids are resolved
                        // again here against the category manager as it is now.
                        HomeRep homeRep = ToolGson.getInstance()
                            .fromJson(content, HomeRep.class);
                        // If parsing yields null, the view is still called with null lists and
                        // empty counts.
                        if (homeRep != null) {
                            activityList = homeRep.getActivity();
                            HomeRep.BannerData bannerData = homeRep.getBanner();
                            if (bannerData != null) {
                                homeTopList = bannerData.getHomeTop();
                                homeMidList = bannerData.getHomeMid();
                                homeHeadList = bannerData.getHomeHead();
                            }
                            appletList = homeRep.getApplet();
                            eastdayCategoryList = homeRep.getEastdayCategory();
                            totalProviderCount = homeRep.getTotalProviderCount();
                            totalDemanderCount = homeRep.getTotalDemanderCount();
                            hotServiceCategory = homeRep.getHotServiceCategory();
                            String hotDemandCategory = homeRep.getHotDemandCategory();
                            if (StringUtils.isNotEmpty(hotDemandCategory)) {
                                hotDemandCategoryList = DemandConfig.categoryManager.get()
                                    .getDemandCategoriesByIds(hotDemandCategory.split(","));
                            }
                        }

                        view.showHomeData(activityList, homeTopList, homeMidList, homeHeadList
                            , appletList
                            , eastdayCategoryList, totalProviderCount, totalDemanderCount
                            , hotServiceCategory, hotDemandCategoryList, true);
                    }else {
                        view.showHomeError();
                        super.onError(e);
                    }
                }
            })
        );
    }

    /**
     * Requests the URL for one applet and passes it to showUrl.
     */
    @Override
    public void loadAppletUrl(Integer appletId) {
        // Only the applet id is sent; no location is added to this request.
        Map<String, Object> upMap = RequestData.create()
            .put("appletId", appletId)
            .buildMap();

        addDisposable(NetWorkManager.getInstance()
            .getApiService()
            .getAppletUrl(upMap)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<AppletResponse>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<AppletResponse> responseData) {
                    handleAppletUrl(responseData);
                }

                private void handleAppletUrl(ResponseData<AppletResponse> responseData) {
                    if (view == null) {
                        return;
                    }

                    // url stays null when the response has no data, and showUrl is called anyway,
                    // so the view must accept null.
                    String url = null;
                    AppletResponse data = responseData.getData();
                    if (data != null) {
                        url = data.getUrl();
                    }
                    view.showUrl(url);
                }
            })
        );

    }

    /**
     * Uses the same AppletResponse type and the same showUrl callback as the applet load, so the
     * callback alone does not tell an activity URL from an applet URL.
     */
    @Override
    public void loadActivityUrl(Integer activityId) {
        Map<String, Object> upMap = RequestData.create()
            .put("activityId", activityId)
            .buildMap();

        addDisposable(NetWorkManager.getInstance()
            .getApiService()
            .getActivityUrl(upMap)
            .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<AppletResponse>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<AppletResponse> responseData) {
                    handleActivityUrl(responseData);
                }

                private void handleActivityUrl(ResponseData<AppletResponse> responseData) {
                    if (view == null) {
                        return;
                    }

                    String url = null;
                    AppletResponse data = responseData.getData();
                    if (data != null) {
                        url = data.getUrl();
                    }
                    view.showUrl(url);
                }
            })
        );
    }

    @Override
    public void loadDemandDetail(Integer followId, Integer demandId) {
        Map<String, Object> upMap = RequestData.create()
            .put("demandId", demandId)
            .buildMap();

        addDisposable(DemandApiFactory.followDemand2(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){
                @Override
                public void onNext(ResponseData responseData) {
                    handleDemandDetail(responseData);
                }

                private void handleDemandDetail(ResponseData responseData) {
                    if (view == null) {

                    }
                }
            })
        );
    }

    @Override
    public void loadDemandSummary(Integer followId, Integer demandId) {
        Map<String, Object> upMap = RequestData.create()
            .put("demandId", demandId)
            .buildMap();

        addDisposable(DemandApiFactory.followDemand2(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){
                @Override
                public void onNext(ResponseData responseData) {
                    handleDemandSummary(responseData);
                }

                private void handleDemandSummary(ResponseData responseData) {
                    if (view == null) {

                    }
                }
            })
        );
    }

    /**
     * Loads a single page of the general news list.
     */
    @Override
    public void loadNewsList() {
        // Always requests page 1, so this list never goes past its first page.
        Map<String, Object> upMap = RequestData.create()
                                         .putPage(1)
                                         .buildMap();

        addDisposable(NetWorkManager.getInstance()
                          .getApiService()
                          .getNewList(upMap)
                          .flatMap(NetwokAppErrorFunction.throwOnAppError())
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<News>>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<PageData<News>> listResponseData) {
                    handleNewsList(listResponseData);
                }

                // Only the page rows are shown, or null when the response has no data. The paging
                // fields of PageData are not passed on.
                private void handleNewsList(ResponseData<PageData<News>> listResponseData) {
                    if (view == null) {
                        return;
                    }

                    List<News> newsList = null;
                    PageData<News> data = listResponseData.getData();
                    if (data != null) {
                        newsList = data.getPageRows();
                    }
                    view.showNewsList(newsList);
                }
            })
        );
    }

    /**
     * Loads the home nest groups, topics and head users in one request.
     */
    @Override
    public void loadNestList() {
        // buildPagedMap gets the fixed arguments 1 and 10, and no location is sent.
        Map<String, Object> upMap = RequestData.create().buildPagedMap(1, 10);

        // NestApiFactory returns the stream directly, so this method applies no throwOnAppError
        // step of its own.
        addDisposable(NestApiFactory
            .getHomeNestGroupList2(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<HomeNestPageData>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<HomeNestPageData> pageDataResponseData) {
                    handleNestList(pageDataResponseData);
                }

                private void handleNestList(ResponseData<HomeNestPageData>pageDataResponseData) {
                    if (view == null) {
                        return;
                    }
                    List<NestGroupDo> nestGroupList = null;
                    List<NestTopicDo> nestTopicDoList = null;
                    List<UserInfo> userList = null;

                    // Group rows and topic rows are converted separately with NestConfig. Each
                    // converted list stays null, not empty, unless allNotEmpty accepts its source
                    // list. The head-user list is passed on as received.
                    HomeNestPageData data = pageDataResponseData.getData();
                    if (data != null) {
                        userList = data.getUserHeadList();
                        List<NestGroupPo> nestGroupPoList = data.getPageRows();
                        if (CollectionUtils.allNotEmpty(nestGroupPoList)) {
                            nestGroupList = new ArrayList<>();
                            for (NestGroupPo po : nestGroupPoList) {
                                nestGroupList.add(NestConfig.toGroupDo(po));
                            }
                        }

                        List<NestTopicPo> nestTopicPoList = data.getNestTopicList();
                        if (CollectionUtils.allNotEmpty(nestTopicPoList)) {
                            nestTopicDoList = new ArrayList<>();
                            for (NestTopicPo po : nestTopicPoList) {
                                nestTopicDoList.add(NestConfig.toTopicDo(po));
                            }
                        }

                    }
                    view.showNestList(nestGroupList, nestTopicDoList, userList);
                }
            })
        );
    }

    /**
     * Loads two top-news groups and passes both to showTopNews together.
     */
    @Override
    public void loadTopNews() {
        // buildPagedMap gets only the page number 1.
        Map<String, Object> upMap = RequestData.create().buildPagedMap(1);
        addDisposable(HomeApiFactory
            .fetchHomeNews(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<HomeInfoPageData>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<HomeInfoPageData> pageDataResponseData) {
                    handleTopNews(pageDataResponseData);
                }

                private void handleTopNews(ResponseData<HomeInfoPageData> pageDataResponseData) {
                    if (view == null) {
                        return;
                    }
                    HomeInfoPageData data = pageDataResponseData.getData();
                    List<NewsDo> newsDoList = null;
                    List<NewsDo> zakerNewsDoList = null;
                    // Both groups go through the same steps: convert the NewsPo to a NewsDo, strip
                    // HTML tags from its content, remove img tags from that result, and write it
                    // back with setContent. Each list stays null when allNotEmpty rejects its
                    // source.
                    if (data != null) {
                        List<NewsPo> choiceTopNewsList = data.getChoiceTopNews();
                        if (CollectionUtils.allNotEmpty(choiceTopNewsList)) {
                            newsDoList = new ArrayList<>();
                            for (NewsPo po : choiceTopNewsList) {
                                NewsDo newsDo = VendorConfig.toNewsDo(po);
                                String content = newsDo.getContent();
                                content = StringUtils.removeImgTags(
                                    StringUtils.stripHtmlTags(content));
                                newsDo.setContent(content);
                                newsDoList.add(newsDo);
                            }
                        }

                        List<NewsPo> zakerTopNewsList = data.getZakerTopNews();
                        if (CollectionUtils.allNotEmpty(zakerTopNewsList)) {
                            zakerNewsDoList = new ArrayList<>();
                            for (NewsPo po : zakerTopNewsList) {
                                NewsDo newsDo = VendorConfig.toNewsDo(po);
                                String content = newsDo.getContent();
                                content = StringUtils.removeImgTags(
                                    StringUtils.stripHtmlTags(content));
                                newsDo.setContent(content);
                                zakerNewsDoList.add(newsDo);
                            }
                        }

                    }

                    view.showTopNews(newsDoList, zakerNewsDoList);
                }
            })
        );
    }

    /**
     * Loads the suggested demands for an area.
     */
    @Override
    public void loadDemandList(String location) {
        // Page arguments 1 and 5, with areaLocation and the putLocation fields.
        Map<String, Object> upMap = RequestData.create()
                                        .put("areaLocation", location)
                                        .putLocation()
                                        .buildPagedMap(1, 5);
        addDisposable(DemandApiFactory
                          .getSuggestAreaDemandPage2(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<DemandPo>>>(getContext(), getView()){
                @Override
                public void onNext(ResponseData<PageData<DemandPo>> pageDataResponseData) {
                    handleDemandList(pageDataResponseData);
                }

                private void handleDemandList(ResponseData<PageData<DemandPo>> pageDataResponseData) {
                    if (view == null) {
                        return;
                    }
                    PageData<DemandPo> data = pageDataResponseData.getData();
                    // Unlike the other handlers, this list starts as an empty ArrayList, so
                    // showDemandList always gets a non-null list. It is empty when there is no
                    // data or no rows. userList can still be null.
                    List<DemandDo> list = new ArrayList<>();
                    List<UserInfo> userList = null;
                    if (data != null) {
                        userList = data.getUserHeadList();
                        List<DemandPo> rows = data.getPageRows();
                        if (CollectionUtils.allNotEmpty(rows)) {
                            for (DemandPo po : rows) {
                                DemandDo demandDo = DemandConfig.toDemandDo(po);
                                list.add(demandDo);
                            }
                        }
                    }
                    view.showDemandList(list, userList);
                }
            })
        );
    }

    /**
     * Fetches service categories with no parameters beyond what RequestData.create() builds.
     */
    @Override
    public void loadServiceCategories() {
        Map<String, Object> upMap = RequestData.create().buildMap();
        addDisposable(ServiceApiFactory
            .fetchHotServiceCategoryList(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<List<ServiceCategoryPo>>>(getContext(), getView()){
                @Override
                public void onNext(
                    ResponseData<List<ServiceCategoryPo>> listResponseData) {
                    handleServiceCategories(listResponseData);
                }

                private void handleServiceCategories(
                    ResponseData<List<ServiceCategoryPo>> listResponseData) {
                    if (view == null) {
                        return;
                    }
                    // getData is the category list itself; when allNotEmpty rejects it, the view
                    // gets null instead of a list.
                    List<ServiceCategoryPo> poList = listResponseData.getData();
                    List<ServiceCategoryDo> doList = null;
                    if (CollectionUtils.allNotEmpty(poList)) {
                        doList = new ArrayList<>();
                        for (ServiceCategoryPo po : poList) {
                            ServiceCategoryDo categoryDo = ServiceCategoryConfig.convertToDo(po);
                            doList.add(categoryDo);
                        }
                    }
                    view.showServiceCategories(doList);
                }
            })
        );
    }

    /**
     * Sends the same request and does the same conversion as loadServiceCategories.
     */
    @Override
    public void loadHotServiceCategories() {
        Map<String, Object> upMap = RequestData.create().buildMap();
        addDisposable(ServiceApiFactory
            .fetchHotServiceCategoryList(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<List<ServiceCategoryPo>>>(getContext(), getView()){
                @Override
                public void onNext(
                        ResponseData<List<ServiceCategoryPo>> listResponseData) {
                    handleHotServiceCategories(listResponseData);
                }

                private void handleHotServiceCategories(
                        ResponseData<List<ServiceCategoryPo>> listResponseData) {
                    if (view == null) {
                        return;
                    }
                    List<ServiceCategoryPo> poList = listResponseData.getData();
                    List<ServiceCategoryDo> doList = null;
                    if (CollectionUtils.allNotEmpty(poList)) {
                        doList = new ArrayList<>();
                        for (ServiceCategoryPo po : poList) {
                            ServiceCategoryDo categoryDo = ServiceCategoryConfig.convertToDo(po);
                            doList.add(categoryDo);
                        }
                    }
                    view.showServiceCategories(doList);
                }
            })
        );
    }

    /**
     * Loads one page of suggested services for an area. This is the only loader here whose page
     * number comes from the caller.
     */
    @Override
    public void loadServiceList(String location, Integer pageNum) {
        // The page number is the caller's, and it is added after the putLocation fields and
        // areaLocation.
        Map<String, Object> upMap = RequestData.create()
                                        .putLocation()
                                        .put("areaLocation", location)
                                        .buildPagedMap(pageNum);
        addDisposable(ServiceApiFactory
            .fetchSuggestAreaServicePage(upMap)
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ServicePo>>>(
                getContext(), getView()
            ){
                @Override
                public void onNext(ResponseData<PageData<ServicePo>> pageDataResponseData) {
                    handleServiceList(pageDataResponseData);
                }

                // This load and the home load are the only ones that override onError. Here the
                // view shows its load-error state before the base observer handles the error.
                @Override
                public void onError(Throwable e) {
                    if (view == null) {
                        return;
                    }
                    view.showLoadError();
                    super.onError(e);
                }

                private void handleServiceList(ResponseData<PageData<ServicePo>> pageDataResponseData) {
                    if (view == null) {
                        return;
                    }
                    List<ServiceDo> serviceDoList = null;
                    List<UserInfo> userList = null;
                    // This local pageNum shadows the parameter and is filled from the response
                    // page, so the view gets the page the server reports, or null when there is no
                    // data.
                    Integer pageNum = null;
                    Integer pageSize = null;
                    PageData<ServicePo> data = pageDataResponseData.getData();
                    if (data != null) {
                        List<ServicePo> servicePoList = data.getPageRows();
                        if (CollectionUtils.allNotEmpty(servicePoList)) {
                            serviceDoList = new ArrayList<>();
                            for (ServicePo po : servicePoList) {
                                ServiceDo serviceDo = ServiceConfig.toServiceDo(po);
                                serviceDoList.add(serviceDo);
                            }
                        }
                        // User heads and paging values are read whenever data exists, even when
                        // the rows are empty and serviceDoList stays null.
                        userList = data.getUserHeadList();
                        pageNum = data.getPageNum();
                        pageSize = data.getPageSize();

                    }
                    view.showServiceList(serviceDoList, userList, pageNum, pageSize);
                }
            })
        );
    }

}

/*
 * Defines the MVP pairing for the home screen: the Presenter's load methods each start a request,
 * and the View's show methods receive the converted results. In HomePresenter most loaders end in
 * exactly one View callback, and list arguments may arrive null when a response had no rows.
 * showHomeData is fed either fresh network data or the last cached copy, told apart by its final
 * flag. showHomeError and showLoadError report failures.
 */
package com.lannedex.yibang.ui.home.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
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

import java.util.List;

public interface HomeContract {
    interface View  extends BaseView {
        /**
         * fromDisk is false when the data came from the network and true when HomePresenter
         * rebuilt it from the cached copy after a failed request. With no response body the two
         * count strings are empty and the other arguments are null.
         */
        void showHomeData(List<Activity> activity, List<Banner> homeTop
            , List<Banner> homeMid, List<Banner> homeHead
            , List<Applet> applet, List<EastdayCategory> eastdayCategoryList
            , String totalProviderCount, String totalDemanderCount
            , String hotServiceCategory, List<DemandCategory> hotDemandCategoryList
            , boolean fromDisk);
        /**
         * Called only when the home request fails and no cached home copy exists.
         */
        void showHomeError();

        void showNestList(List<NestGroupDo> nestGroupList
            , List<NestTopicDo> nestTopicDoList, List<UserInfo> headUserList);


        void showNewsList(List<News> newsList);

        /**
         * Receives the URL for both applets and activities; it may be null when the response
         * carries no data.
         */
        void showUrl(String url);

        void showTopNews( List<NewsDo> newsDoList, List<NewsDo> zakerNewsDoList);

        void showServiceCategories(List<ServiceCategoryDo> categoryDos);

        void showHotServiceCategories(List<ServiceCategoryDo> categoryDos);

        /**
         * pageNum and pageSize come from the response page, not from the request, and can be null.
         */
        void showServiceList(List<ServiceDo> services, List<UserInfo> userHeadList
            , Integer pageNum, Integer pageSize);

        void showDemandList(List<DemandDo> demandList, List<UserInfo> headUserList);

        /**
         * Used by the service-list load when its request fails.
         */
        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAppletUrl(Integer id);
        /**
         * location is sent as areaLocation together with whatever putLocation adds.
         */
        public abstract void loadHomeInfo(String location);

        public abstract void loadTopNews();
        public abstract void loadServiceCategories();
        public abstract void loadHotServiceCategories();
        public abstract void loadServiceList(String location, Integer pageNum);
        public abstract void loadNestList( );


        public abstract void loadNewsList();

        public abstract void loadActivityUrl( Integer id);

        public abstract void loadDemandList(String location);

        public abstract void loadDemandDetail(Integer followId, Integer demandId);

        public abstract void loadDemandSummary(Integer followId, Integer demandId);
    }
}

package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface ServiceLocalContract {
    interface View extends BaseView {
        /**
         * serviceCategoryIds is the area's comma-separated service category id string.
         */
        void showBanners(String serviceCategoryIds, List<Banner> bannerList);
        /**
         * pageNum and pageSize are returned with the list, so the view knows how to apply it.
         */
        void showNews(List<News> newsList, Integer pageNum, Integer pageSize);
        void showLocalServices(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer pageNum, Integer pageSize);
        void showRefreshFailed();
        void showLoadMoreDone();
        void showNewsFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadLocalServices(String areaLocation, int page);
        public abstract void loadBanners(String areaLocation);
        public abstract void loadNews(String areaLocation, int page);
    }
}

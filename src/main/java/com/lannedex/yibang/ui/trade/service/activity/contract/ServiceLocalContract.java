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
         * bannerType is echoed back, so one view can tell banner groups apart.
         */
        void showBanners(String bannerType, List<Banner> bannerList);
        /**
         * newNum and loadType are returned with the list, so the view knows how to apply it.
         */
        void showNews(List<News> newsList, Integer newNum, Integer loadType);
        void showLocalServices(List<ServiceDo> rows, List<UserInfo> userHeadList, Integer total, Integer pageNum);
        void showRefreshDone();
        void showLoadMoreDone();
        void showEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBanners(String bannerType, int requestType);
        public abstract void loadNews(String paramNewsType);
        /**
         * Uses the same keyword and fetchType pair as ServiceLocalCategoryContract, but without a
         * serviceType.
         */
        public abstract void loadLocalServices(String keyword, int fetchType);
    }
}

/*
 * Pairs a paged news screen's loaders with its callbacks: categories and banners load on their
 * own, and loadNewsPage fetches one page of a given type and size. Every page result and page
 * failure carries a page number, so the view can match it to the page it belongs to.
 */
package com.lannedex.yibang.ui.home.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.vendor.NewsCategoryDo;
import com.lannedex.yibang.domain.vendor.NewsDo;

import java.util.List;

public interface InfoContract {
    interface View  extends BaseView {
        void showNewsCategories(List<NewsCategoryDo> categoryDoList);

        void showBanners(List<Banner> bannerList);

        void showNewsPage(List<NewsDo> newsDoList, int currentPage);

        void showMoreNews(List<NewsDo> newsDoList, int nextPage);

        void showBlankTypeNewsError(int page);

        void showNewsPageError(int page);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadNewsCategories();

        public abstract void loadBanners();


        public abstract void loadNewsPage(String type, int page, int pageSize);
    }

}

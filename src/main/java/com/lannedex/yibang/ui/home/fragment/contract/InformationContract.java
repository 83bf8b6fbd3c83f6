/*
 * Links the category list and the paged news of one feed. The presenter is driven by a page and a
 * category string, and the view can also be told by a flag whether the network is available.
 */
package com.lannedex.yibang.ui.home.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.EastDayNews;
import com.lannedex.yibang.domain.content.EastdayCategory;

import java.util.List;

/**
 * Contract for the category-grouped news feed. showNews carries the page number the response
 * reports.
 */
public interface InformationContract {
    interface View  extends BaseView {
        void showCategories(List<EastdayCategory> eastdayCategoryList);
        void showNews(List<EastDayNews> eastDayNewsList, Integer pageNum);

        void showLoadError();

        void toggleNoNetwork(boolean networkAvailable);




    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadEastdayNews(Integer page, String category);

        public abstract void loadEastdayCategories();


    }
}

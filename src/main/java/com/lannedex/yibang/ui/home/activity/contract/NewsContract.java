/*
 * Contract for a paged news feed, where the presenter loads a page and the view either shows it or
 * shows a load error.
 */
package com.lannedex.yibang.ui.home.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.News;

import java.util.List;

public interface NewsContract {

    interface View extends BaseView {

        /**
         * Both arguments can be null when the response has no page data.
         */
        void showNews(List<News> newsList, Integer pageNum);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadNews(Integer page);
    }
}

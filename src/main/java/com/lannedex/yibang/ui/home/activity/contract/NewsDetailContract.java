/*
 * Contract for one news item, where the presenter loads it by id and the view shows it or shows a
 * load error.
 */
package com.lannedex.yibang.ui.home.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.News;

public interface NewsDetailContract {

    interface View extends BaseView {
        void showNewsDetail(News news);

        void showLoadError();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadNewsDetail(int newsId);
    }
}

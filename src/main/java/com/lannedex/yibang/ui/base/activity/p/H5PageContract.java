/*
 * Contract for a web page screen: the presenter loads static page content, an activity URL and a
 * red gift status, and the view receives each result or a load failure.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface H5PageContract {

    interface View extends BaseView {
        void showStaticContent(String pageType, String content);

        void showRedGiftStatus(boolean todayRedGift);

        void showLoadFailed();

        void showActivityUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadStaticContent(String pageType, String pageKey);

        /**
         * The result arrives through showRedGiftStatus.
         */
        public abstract void checkRedGiftTask(int newsId);

        public abstract void loadDuibaActivityUrl(String dbRedirect);
    }

}

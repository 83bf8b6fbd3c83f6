package com.lannedex.yibang.ui.home.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Contract for the "mine" page. The view only receives the activity URLs to open.
 */
public interface MinePageContract {
    interface View  extends BaseView {
        void showDuibaActivityUrl(String url) ;
        void showActivityUrl(String url) ;


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadActivityUrl(Integer activityId);

        public abstract void loadDuibaActivityUrl();

    }
}

package com.lannedex.yibang.ui.home.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Contract for the "mine" page. The view only receives the user's name and avatar.
 */
public interface MinePageContract {
    interface View  extends BaseView {
        void showUserName(String name) ;
        void showUserAvatar(String avatar) ;


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadUserCounts(Integer userId);

        public abstract void loadMineData();

    }
}

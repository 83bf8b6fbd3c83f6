package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

/**
 * Contract for the balance screen: the presenter loads the balance, and the view receives it as a
 * UserInfo.
 */
public interface UserBalanceContract {

    interface View extends BaseView {
        void showBalance(UserInfo userInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadBalance();
    }
}

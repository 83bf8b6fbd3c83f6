/*
 * Contract for the withdrawal screen: the presenter loads the user's account info, and the view
 * shows it as a UserInfo.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

public interface WithdrawCashContract {

    interface View extends BaseView {

        void showAccountInfo(UserInfo accountInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void loadAccountInfo();
    }
}

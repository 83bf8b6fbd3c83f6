/*
 * Contract for logging out from the settings screen: the presenter logs out, and the view is told
 * when it succeeded.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface SettingContract {

    interface View extends BaseView {

        void onLogoutSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void logout();
    }
}

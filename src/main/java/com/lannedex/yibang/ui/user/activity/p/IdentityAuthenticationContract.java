/*
 * MVP contract for reading identity-verification status: the presenter loads it and the view
 * receives the resulting UserInfo.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

public interface IdentityAuthenticationContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadAuthStatus();
    }

    interface View extends BaseView {
        void onAuthStatusLoaded(UserInfo user);
    }
}

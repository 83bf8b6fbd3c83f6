/*
 * Pairs a login view with a presenter whose one operation, login, ends in onLoginSuccess with the
 * user or in onLoginError. Unlike LoginContract, it has no SMS code flow.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.domain.user.UserInfo;

public interface AccountLoginContract {

    interface View extends BaseView {
        void onLoginSuccess(UserInfo userInfo);

        void onLoginError();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void login(LoginRequest request);
    }
}

/*
 * Pairs the main login view and presenter: login for a LoginRequest, thirdPartyLogin for a
 * ThirdPartyRequest, plus the SMS code flow inherited from SMSContract.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;

public interface LoginContract {

    interface View extends SMSContract.View {
        void onLoginSuccess(UserInfo userInfo);

        /**
         * Receives the server's response code together with the same request object that was sent.
         */
        void onThirdPartyLoginError(Integer responseCode, ThirdPartyRequest request);

        void onLoginError();
    }

    abstract class Presenter extends SMSContract.Presenter<View>{
        public abstract void login(LoginRequest request);

        public abstract void thirdPartyLogin(ThirdPartyRequest request);
    }
}

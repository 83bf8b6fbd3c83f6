/*
 * Declares a verification code screen's view callbacks and its four presenter operations: check a
 * code, log in, send an SMS and log in through a third party. It extends BaseView and
 * BasePresenter directly, not SMSContract, so verifyCode and sendSms here are abstract and take
 * none of SMSContract's behaviour.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;

public interface VerificationCodeContract {

    interface View extends BaseView {
        void onSmsSendFailed(int code);

        void onCodeChecked(CheckRequest request);

        /**
         * Login and third-party login have separate success callbacks, and each receives the user
         * and an entry string.
         */
        void onLoginSuccess(UserInfo userInfo, String entry);

        void onSmsSent(Integer smsId);

        void onPlatformLoginSuccess(UserInfo userInfo, String entry);

        void onImageCodeRequired(String info);

        void onCheckCodeFailed();

        void onLoginFailed();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void verifyCode(CheckRequest checkRequest);

        public abstract void login(LoginRequest loginRequest);

        public abstract void sendSms(SendSmsRequest sendSmsRequest);

        public abstract void thirdPartyLogin(ThirdPartyRequest request);
    }
}

package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;

public interface NewPasswordContract {

    interface View extends BaseView {
        /**
         * The only view callback: resetPassword calls it once the new password is saved; failures
         * take the default error handling.
         */
        void onPasswordReset();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void resetPassword(ResetUserPasswordRequest request);
    }
}

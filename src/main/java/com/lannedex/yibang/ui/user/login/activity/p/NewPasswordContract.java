package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;

public interface NewPasswordContract {

    interface View extends BaseView {
        /**
         * The only view callback; this contract has no success callback for resetPassword.
         */
        void onPasswordError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void resetPassword(ResetUserPasswordRequest request);
    }
}

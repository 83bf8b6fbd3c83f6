package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;

public interface FindPSWContract {

    interface View extends BaseView {
        /**
         * @param result the server's message on the code request
         */
        void onSendCodeResult(String result);

        void onResetPasswordResult(String result);
    }
}

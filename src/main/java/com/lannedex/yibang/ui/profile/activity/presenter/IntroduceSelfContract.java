package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;

public interface IntroduceSelfContract {

    interface View extends BaseView {
        /**
         * @param result the server's message on the saved introduction
         */
        void onSubmitResult(String result);
    }
}

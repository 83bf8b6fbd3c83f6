package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

public interface ChangeTelContract {

    interface ChangeTelView extends BaseView {
        /**
         * @param result the server's message on the code request
         */
        void onSendCodeResult(String result);

        void onChangeTelResult(String msg);
    }
}

package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

public interface BindZfbContract {

    interface BindZfbView extends BaseView {
        /**
         * @param message the server's message
         * @param result  its result code ("1" handled)
         */
        void onCommitResult(String message, String result);
    }
}

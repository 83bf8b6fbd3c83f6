/*
 * Contract for the password change screen, whose view receives the server's message.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

public interface ChangePswContract {

    interface ChangePswView extends BaseView {
        /**
         * @param result the server's message
         */
        void onChangeResult(String result);
    }
}

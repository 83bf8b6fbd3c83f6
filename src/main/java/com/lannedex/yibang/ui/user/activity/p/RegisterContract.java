/*
 * Registration contract built on the SMS contract, so its presenter and view also carry
 * SMSContract's members. The view hears of either success, with a UserInfo, or failure.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.request.RegisterRequest;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;

public interface RegisterContract {
    abstract class Presenter extends SMSContract.Presenter<View> {
        public abstract void register(RegisterRequest registerRequest);
    }

    interface View extends SMSContract.View {
        void onRegisterSuccess(UserInfo userInfo);

        void onRegisterError();
    }
}

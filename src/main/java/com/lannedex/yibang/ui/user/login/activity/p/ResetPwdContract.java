/*
 * Pairs a password reset view and presenter with the SMS code flow from SMSContract; a successful
 * reset calls onPasswordReset.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;

public interface ResetPwdContract {

    interface View extends SMSContract.View {
        void onPasswordReset();
    }

    abstract class Presenter extends SMSContract.Presenter<View>{
        public abstract void resetPassword(ResetUserPasswordRequest request);
    }
}

/*
 * Declares the view callbacks and presenter operations for changing, checking and resetting a
 * password, on top of the SMS code flow from SMSContract. The three presenter operations report
 * back through the four view callbacks.
 */
package com.lannedex.yibang.ui.user.login.activity.contract;

import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;

public interface UpdatePwdContract {
    interface View extends SMSContract.View {
        void onPayPasswordMissing();

        void onSecurityError();

        void onPasswordUpdated();

        void onPayPasswordExist();
    }

    abstract class Presenter extends SMSContract.Presenter<View>{
        public abstract void updatePassword(String oldPassword, String newPassword);

        public abstract void checkPayPassword();

        public abstract void resetPassword(ResetUserPasswordRequest request);
    }
}

/*
 * Contract for resetting the payment password, built on the SMS contract so the verification-code
 * members come with it; the view is told only that the password was set.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.entities.request.security.ResetPayPasswordRequest;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;

public interface SetPayPasswordContract {
    abstract class Presenter extends SMSContract.Presenter<View> {
        public abstract void resetPayPassword(ResetPayPasswordRequest request);
    }

    interface View extends SMSContract.View {
        void onPayPasswordSet();
    }
}

/*
 * Pairs a view with a presenter whose bindMobile takes a ThirdPartyRequest. Both inherit the SMS
 * code flow from SMSContract, and a successful bind calls onBindSuccess with the user and an entry
 * string.
 */
package com.lannedex.yibang.ui.user.login.activity.contract;

import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;

public interface PlatformBindMobileContract {
    interface View extends SMSContract.View {
        void onBindSuccess(UserInfo userInfo, String entry);
    }

    abstract class Presenter extends SMSContract.Presenter<View>{
        public abstract void bindMobile(ThirdPartyRequest request);
    }
}

/*
 * MVP contract for the Sesame Credit check. One call sends a real name and card number and returns
 * certification data; another queries the result using a request the caller builds.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.user.SesameCreditRequest;
import com.lannedex.yibang.domain.user.SesameCredit;

public interface SesameCreditContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void requestCertify(String realName, String cardNo);

        public abstract void loadCertifyResult(SesameCreditRequest request);
    }

    interface View extends BaseView {
        void showCertifyUrl(SesameCredit sesameCredit);

        void showCertifyResult(SesameCredit sesameCredit);
    }
}

/*
 * Contract for submitting real-name verification: the presenter sends a RealAuthRequest, and the
 * view is told whether submission succeeded or failed.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.auth.RealAuthRequest;

public interface GoAttestationContract {

    interface View extends BaseView {

        void onAttestationSuccess();

        void onAttestationError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void submitAttestation(RealAuthRequest realAuthRequest);
    }
}

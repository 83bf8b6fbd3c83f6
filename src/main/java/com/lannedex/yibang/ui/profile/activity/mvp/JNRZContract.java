package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.AttestationStatus;

public interface JNRZContract {

    interface JNRZView extends BaseView {
        void onSubmitSuccess(String msg);

        /**
         * @param attestationStatus the attestation already on file, to fill the form
         */
        void showAttestationStatus(AttestationStatus attestationStatus);
    }
}

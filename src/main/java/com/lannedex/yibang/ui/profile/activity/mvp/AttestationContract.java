package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;

public interface AttestationContract {

    interface AttestationView extends BaseView {
        /**
         * @param attestationModel the real-name entry first, then the skill entry
         */
        void showAttestations(AttestationModel attestationModel);
    }
}

package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;

/**
 * Loads the signed-in user's attestations (real name and skill) with their review status.
 */
public class AttestationPresenter extends ApiPresenter<AttestationContract.AttestationView> {

    public void requestAttestations() {
        request(api().attestationStatus(params("attestationStatus")), new Callback<AttestationModel>() {
            @Override
            public void onResult(AttestationModel data) {
                view.showAttestations(data);
            }
        });
    }
}

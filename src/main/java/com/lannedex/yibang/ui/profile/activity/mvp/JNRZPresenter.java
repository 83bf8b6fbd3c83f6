/*
 * Loads an existing attestation of a given type to fill the form, and submits a new one with its
 * text fields and picture references. The type string goes under auth_type in both calls, so the
 * same presenter serves both kinds.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;

import java.util.Map;

/**
 * Loads and submits one attestation (type "1" real name, "2" skill) with its uploaded pictures.
 */
public class JNRZPresenter extends ApiPresenter<JNRZContract.JNRZView> {

    /**
     * Only the first entry of the detail list is shown. A null or empty list means the view is not
     * called and the form stays empty.
     */
    public void loadAttestationStatus(String type) {
        Map<String, Object> map = params("attestationDetail");
        map.put("auth_type", type);
        request(api().attestationDetail(map), new Callback<AttestationModel>() {
            @Override
            public void onResult(AttestationModel data) {
                if (data.getList() != null && !data.getList().isEmpty()) {
                    view.showAttestationStatus(data.getList().get(0));
                }
            }
        });
    }

    /**
     * Each argument goes to its own auth_ key unchanged. The picture arguments are strings sent as
     * given, so any joining of several pictures happens before this call.
     */
    public void submitAttestation(String type, String trueName, String account, String accountNo,
                                  String accountPics, String accountHoldPics, String intro) {
        Map<String, Object> map = params("attestation");
        map.put("auth_type", type);
        map.put("auth_truename", trueName);
        map.put("auth_account", account);
        map.put("auth_accountno", accountNo);
        map.put("auth_accountpic", accountPics);
        map.put("auth_accountholdpic", accountHoldPics);
        map.put("auth_intro", intro);
        request(api().attestation(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The view gets only the reply's message; the result code is not checked here.
                view.onSubmitSuccess(data.getRetmsg());
            }
        });
    }
}

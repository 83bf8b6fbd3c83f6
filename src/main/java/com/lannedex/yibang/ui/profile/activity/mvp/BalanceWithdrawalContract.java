/*
 * Contract for the balance withdrawal screen, whose view receives the withdrawal message, the
 * bound account and the attestation status.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;

public interface BalanceWithdrawalContract {

    interface BalanceWithdrawalView extends BaseView {
        /**
         * @param result the server's message on the withdrawal
         */
        void onWithdrawResult(String result);

        void showBoundAccount(String account);

        /**
         * Receives the whole attestation model from the status request.
         */
        void updateAuthStatus(AttestationModel attestationModel);
    }
}

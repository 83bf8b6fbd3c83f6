/*
 * Runs the three calls the withdrawal screen needs, each on its own. They are reloading the
 * attestation status, loading the bound account from the balance data, and sending a withdrawal
 * amount. Each builds its request from params with the call's name and passes the reply to one
 * view method.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.response.AttestationModel;
import com.lannedex.yibang.library.network.entities.response.BalanceModel;

import java.util.Map;

/**
 * Withdraws balance to the bound Alipay account, and reloads the real-name status and the bound account.
 */
public class BalanceWithdrawalPresenter extends ApiPresenter<BalanceWithdrawalContract.BalanceWithdrawalView> {

    /**
     * Passes the model on unchanged; the view decides what the status means.
     */
    public void requestAuthStatus() {
        request(api().attestationStatus(params("attestationStatus")), new Callback<AttestationModel>() {
            @Override
            public void onResult(AttestationModel data) {
                view.updateAuthStatus(data);
            }
        });
    }

    public void requestBoundAccount() {
        request(api().getMyBalance(params("getMyBalance")), new Callback<BalanceModel>() {
            @Override
            public void onResult(BalanceModel data) {
                // The account is read from the first balance entry. With a null or empty list,
                // showBoundAccount is not called.
                if (data.getList() != null && !data.getList().isEmpty()) {
                    view.showBoundAccount(data.getList().get(0).getAlipayAccount());
                }
            }
        });
    }

    public void withdraw(String amount) {
        Map<String, Object> map = params("withdraw");
        // The amount is sent as the String the view passes in; nothing here parses or range-checks
        // it.
        map.put("amount", amount);
        answer(api().withdraw(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The view gets only the server's message; the result code is not passed on.
                view.onWithdrawResult(data.getRetmsg());
            }
        });
    }
}

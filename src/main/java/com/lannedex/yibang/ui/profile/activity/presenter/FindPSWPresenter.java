/*
 * Sends a password reset in two steps. requestSmsCode asks for a code for the mobile number, then
 * resetPassword sends the number, code and new password. Each reply's message goes to the view as
 * a string.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.Map;

/**
 * Resets a forgotten password with an SMS code sent to the account's mobile number.
 */
public class FindPSWPresenter extends ApiPresenter<FindPSWContract.View> {

    /**
     * Sends the same getCode call that the phone-change presenter uses, keyed by mobile.
     */
    public void requestSmsCode(String mobile) {
        Map<String, Object> map = params("getCode");
        map.put("mobile", mobile);
        answer(api().getCode(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                view.onSendCodeResult(String.valueOf(data.getRetmsg()));
            }
        });
    }

    /**
     * The mobile, code and password are sent unchanged, and the view gets only the message text,
     * whatever the result code.
     */
    public void resetPassword(String mobile, String code, String password) {
        Map<String, Object> map = params("resetPassword");
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("password", password);
        answer(api().resetPassword(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                view.onResetPasswordResult(String.valueOf(data.getRetmsg()));
            }
        });
    }
}

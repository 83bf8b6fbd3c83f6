/*
 * Two-step phone number change. sendVerifyCode asks for an SMS code for a number, and changeTel
 * sends the number with that code. Only when the change reply has result 1 is the new number
 * written to SharedPrefs before the view gets the message.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.Map;

/**
 * Changes the work phone number after an SMS code; a changed number is kept as "user_workmobile".
 */
public class ChangeTelPresenter extends ApiPresenter<ChangeTelContract.ChangeTelView> {

    /**
     * The reply's message goes to the view whatever its result code.
     */
    public void sendVerifyCode(String phone) {
        Map<String, Object> map = params("getCode");
        map.put("mobile", phone);
        answer(api().getCode(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                view.onSendCodeResult(String.valueOf(data.getRetmsg()));
            }
        });
    }

    /**
     * phone is final so the callback can store it after the reply arrives.
     */
    public void changeTel(final String phone, String code) {
        Map<String, Object> map = params("changeTelNum");
        map.put("mobile", phone);
        map.put("code", code);
        answer(api().changeTelNum(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The local copy changes only on result 1. Any other code leaves the stored number
                // alone, but the view still gets the message.
                if (data.getResult() == 1) {
                    SharedPrefs.getInstance().putString("user_workmobile", phone);
                }
                view.onChangeTelResult(String.valueOf(data.getRetmsg()));
            }
        });
    }
}

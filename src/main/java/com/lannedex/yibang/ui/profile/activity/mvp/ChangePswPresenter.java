/*
 * Sends the old and new password to the change call and hands the server's message to the view.
 */
package com.lannedex.yibang.ui.profile.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;

import java.util.Map;

/**
 * Changes the sign-in password, given the old one.
 */
public class ChangePswPresenter extends ApiPresenter<ChangePswContract.ChangePswView> {

    public void changePassword(String oldPassword, String newPassword) {
        Map<String, Object> map = params("changePassword");
        map.put("oldPassword", oldPassword);
        // Both passwords are sent as given; nothing here compares them or checks length.
        map.put("newPassword", newPassword);
        answer(api().changePassword(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // The view gets only the message text, whatever the result code, so it cannot tell
                // success from failure by a code.
                view.onChangeResult(String.valueOf(data.getRetmsg()));
            }
        });
    }
}

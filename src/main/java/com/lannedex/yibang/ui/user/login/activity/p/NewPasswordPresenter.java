package com.lannedex.yibang.ui.user.login.activity.p;

import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;

public class NewPasswordPresenter extends NewPasswordContract.Presenter {
    @Override
    public void resetPassword(ResetUserPasswordRequest request) {

    }
}

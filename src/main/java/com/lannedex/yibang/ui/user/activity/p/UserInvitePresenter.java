/*
 * Loads the user's invite code and share option and hands them to the view, or calls
 * showInviteError on failure. The request map is empty and goes to UserApiFactory.getInviterInfo2.
 * That call's Observable is subscribed directly by a NetworkErrorDevourObserver registered with
 * addDisposable.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserInviteRep;

import java.util.Map;

public class UserInvitePresenter extends UserInviteContract.Presenter {

    @Override
    public void loadInvite() {
        Map<String, Object> data = RequestData.create()
                .buildMap();
        addDisposable(UserApiFactory.getInviterInfo2(data)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInviteRep>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<UserInviteRep> responseData) {
                        this.handleInvite(responseData);
                    }
                    public void handleInvite(ResponseData<UserInviteRep> responseData) {
                        if (view == null) {
                            return;
                        }
                        // Both values default to null, so a response without data still calls
                        // showInvite(null, null).
                        ShareOption shareOption = null;
                        String inviteCode = null;
                        UserInviteRep data = responseData.getData();
                        if (data != null) {
                            shareOption = data.getShareOption();
                            inviteCode = data.getInviteCode();
                        }
                        view.showInvite(inviteCode, shareOption);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showInviteError();
                            super.onError(e);
                        }
                    }
                }));
    }
}

package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.show.ShareOption;

/**
 * Contract for the invite screen: the presenter loads the invite details. The view gets the invite
 * code with its share option, or an error call.
 */
public interface UserInviteContract {

    interface View extends BaseView {
        void showInvite(String inviteCode, ShareOption shareOption);
        void showInviteError();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadInvite();
    }
}

package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Contract for the nickname screen: the presenter sends a new nickname, and the view is told that
 * name after a successful reply.
 */
public interface UserNameContract {

    interface View extends BaseView {
        void onNickNameUpdated(String nickName);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateNickName(String nickName);
    }
}

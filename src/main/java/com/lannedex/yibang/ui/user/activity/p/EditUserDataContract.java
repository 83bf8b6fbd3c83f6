/*
 * MVP contract for editing a profile: the presenter takes a nickname, head icon and sex, and on
 * success the view is told the same three values.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface EditUserDataContract {
    abstract class Presenter extends BasePresenter<View> {
        public abstract void updateUserData(String userNickName, String userHeadIcon, Integer userSex);
    }

    interface View extends BaseView {
        void onUserDataUpdated(String userNickName, String userHeadIcon, Integer userSex);
    }
}

/*
 * Declares the callbacks for the followed and follower lists: one page of users with its page
 * number, and the follow status that was sent.
 */
package com.lannedex.yibang.ui.profile.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.UserManagement;

import java.util.List;

public interface UserManageContract {

    interface View extends BaseView {
        void showUsers(List<UserManagement> users, int page);

        /**
         * @param result "1" now following, "2" no longer following
         */
        void onFollowResult(String result);
    }
}

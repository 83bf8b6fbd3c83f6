/*
 * Pairs user search results with following: searchUsers(key, page) answers through showUsers or
 * showLoadError for that page, and followUser(targetUserId) pairs with showFollowed, which takes a
 * user id.
 */
package com.lannedex.yibang.ui.chat.fragment.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface ChatResultUserContract {


    abstract class Presenter extends BasePresenter<View> {
        public abstract void followUser(Integer targetUserId);
        public abstract void searchUsers( String key , Integer page);
    }

    interface View extends BaseView {
        void showUsers(List<UserInfo> data, Integer page);
        void showLoadError(Integer page);
        void showFollowed(Integer uid);
    }

}

/*
 * Declares a user's home page: loading it by user id, and following or unfollowing that user.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

/**
 * 个人主页页面
 */

public interface ChatHomePageContract {

    /**
     * onHomePageLoaded carries the ShareOption. onUserFollowed and onUserUnfollowed report
     * followUser and unfollowUser.
     */
    interface View extends BaseView {

        /**
         * 个人数据加载完成
         */
        void onHomePageLoaded(UserInfo userInfo, ShareOption shareOption);

        /**
         * 关注成功
         */
        void onUserFollowed();

        /**
         * 取消关注成功
         */
        void onUserUnfollowed();
    }

    /**
     * The follow callbacks take no arguments, unlike those in BaseChatContract, so the view must
     * know which user the page shows. Both actions take a plain int id.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载个人主页
         */
        public abstract void loadHomePage(int userId);

        /**
         * 关注
         */
        public abstract void followUser(int targetUserId);

        /**
         * 取消关注
         */
        public abstract void unfollowUser(int userId);
    }
}

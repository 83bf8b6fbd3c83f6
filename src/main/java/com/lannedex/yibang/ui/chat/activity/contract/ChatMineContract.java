package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

/**
 * 我的页面
 */

public interface ChatMineContract {

    /**
     * Profile data comes with a ShareOption. An empty post list is signalled separately by
     * onMyChatsEmpty.
     */
    interface View extends BaseView {

        /**
         * 个人信息加载完成
         */
        void onMyInfoLoaded(UserInfo userInfo, ShareOption shareOption);

        /**
         * 搜索内容
         */
        void onSearchResult(String result);

        /**
         * 帖子为空
         */
        void onMyChatsEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取我的帖子
         */
        public abstract void loadMyChats(int userId);


        /**
         * 搜索我的帖子内容
         */
        public abstract void searchMyChats(String keyword);
    }
}

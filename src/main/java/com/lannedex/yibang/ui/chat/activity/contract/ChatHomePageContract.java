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
     * onHomePageLoaded already carries a ShareOption. onShareReady is a separate signal for
     * loadHomeShare.
     */
    interface View extends BaseView {

        /**
         * 个人数据加载完成
         */
        void onHomePageLoaded(UserInfo userInfo, ShareOption shareOption);

        /**
         * 关注变化
         */
        void onFollowChanged();

        /**
         * 分享已经准备好
         */
        void onShareReady();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 加载个人主页
         */
        public abstract void loadHomePage(int userId);

        /**
         * 切换关注
         */
        public abstract void toggleFollow(int targetUserId);

        /**
         * 获取分享信息
         */
        public abstract void loadHomeShare(int userId);
    }
}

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
     * Profile data comes with a ShareOption. onMyChatsEmpty is declared but never called by
     * ChatMinePresenter.
     */
    interface View extends BaseView {

        /**
         * 个人信息加载完成
         */
        void onMyInfoLoaded(UserInfo userInfo, ShareOption shareOption);

        /**
         * 背景图更新成功
         */
        void onBackgroundImageUpdated(String imageUrl);

        /**
         * 帖子为空
         */
        void onMyChatsEmpty();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取我的个人信息
         */
        public abstract void loadMyInfo(int userId);


        /**
         * 更新背景图
         */
        public abstract void updateBackgroundImage(String backgroundImage);
    }
}

package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 粉丝页面
 */

public interface ChatFansContract {

    interface View extends BaseView {

        /**
         * 粉丝列表加载失败
         */
        void onFansLoadFailed(int page);

        /**
         * 关注粉丝成功
         */
        void onFanFollowed(Integer fanId);

        /**
         * 粉丝数据加载完成
         */
        void onFansLoaded(List<UserInfo> userInfoList, int page);
    }

    /**
     * loadFans takes an int, but followUser takes an Integer. Callers passing a boxed null to
     * loadFans throw on unboxing.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取粉丝
         */
        public abstract void loadFans(int page);

        /**
         * 关注用户
         */
        public abstract void followUser(Integer userId);
    }
}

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
         * 粉丝数量加载完成
         */
        void onFansCountLoaded(int count);

        /**
         * 删除粉丝
         */
        void onFanRemoved(Integer fanId);

        /**
         * 粉丝数据加载完成
         */
        void onFansLoaded(List<UserInfo> userInfoList, int page);
    }

    /**
     * loadFans takes an int, but loadMoreFans takes an Integer. Callers passing a boxed null to
     * loadFans throw on unboxing.
     */
    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取粉丝
         */
        public abstract void loadFans(int userId);

        /**
         * 加载更多
         */
        public abstract void loadMoreFans(Integer userId);
    }
}

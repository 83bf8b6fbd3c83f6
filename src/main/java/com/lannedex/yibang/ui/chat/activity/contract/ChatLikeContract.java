package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 点赞页面
 */

public interface ChatLikeContract {

    /**
     * A failed page load, a followed liker and each page of likers arrive in separate callbacks.
     */
    interface View extends BaseView {

        /**
         * 点赞用户加载失败
         */
        void onLikersLoadFailed(int page);

        /**
         * 关注点赞用户成功
         */
        void onUserFollowed(Integer userId);

        /**
         * 点赞用户数据加载完成
         */
        void onLikersLoaded(List<UserInfo> userInfoList, int page);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载点赞用户
         */
        public abstract void loadLikers(int topicId, int page);

        /**
         * 关注用户
         */
        public abstract void followUser(Integer userId);
    }
}

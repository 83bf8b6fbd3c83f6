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
     * The like count, a removed liker and each page of likers arrive in separate callbacks.
     */
    interface View extends BaseView {

        /**
         * 点赞数量加载完成
         */
        void onLikeCountLoaded(int count);

        /**
         * 点赞人移除
         */
        void onLikeRemoved(Integer userId);

        /**
         * 点赞用户数据加载完成
         */
        void onLikersLoaded(List<UserInfo> userInfoList, int page);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 发起点赞
         */
        public abstract void likeTopic(int chatId, int position);

        /**
         * 加载点赞用户
         */
        public abstract void loadLikers(Integer userId);
    }
}

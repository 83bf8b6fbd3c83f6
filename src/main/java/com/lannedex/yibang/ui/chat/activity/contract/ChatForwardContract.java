package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatTopicDo;

/**
 * 帖子转发
 */

public interface ChatForwardContract {

    /**
     * A forward ends in one of three callbacks: success, failure or cancelled.
     */
    interface View extends BaseView {

        void onTopicForLoaded(ChatTopicDo chatTopicDo);

        void onForwardSuccess();

        void onForwardFailed();

        void onForwardCancelled();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载转发数据
         */
        public abstract void loadForwardTarget(int chatId);

        /**
         * 转发帖子
         */
        public abstract void forwardTopic(int parentId, String content);

        /**
         * 转发礼物
         */
        public abstract void forwardGift(int giftId, String content);
    }
}

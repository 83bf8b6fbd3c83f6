/*
 * Declares topic forwarding: the presenter loads the topic to forward, creates a forward under a
 * parent id, or edits an existing forward by chatId.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatTopicDo;

/**
 * 帖子转发
 */

public interface ChatForwardContract {

    /**
     * A new forward ends in onForwardSuccess, an edited one in onForwardUpdated.
     */
    interface View extends BaseView {

        /**
         * Only this callback carries data. The other three take no arguments, so the view must
         * keep any ids it still needs.
         */
        void onForwardTargetLoaded(ChatTopicDo chatTopicDo);

        void onForwardSuccess();

        void onForwardFailed();

        void onForwardUpdated();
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
         * 编辑转发
         */
        public abstract void updateForward(int chatId, String content);
    }
}

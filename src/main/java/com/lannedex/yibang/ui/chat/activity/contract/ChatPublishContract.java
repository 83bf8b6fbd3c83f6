/*
 * Declares publishing and editing a topic. Content and photo are passed as strings, and loadTopic
 * fetches an existing topic by chatId so it can be edited.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatTopicDo;

/**
 * 发布页面
 */

public interface ChatPublishContract {

    /**
     * publishTopic ends in onTopicPublished, updateTopic in onTopicUpdated, loadTopic in onTopicLoaded.
     */
    interface View extends BaseView {

        /**
         * 发布话题成功
         */
        void onTopicPublished();

        /**
         * 话题加载完成
         */
        void onTopicLoaded(ChatTopicDo topic);

        /**
         * 发布话题失败
         */
        void onPublishFailed();

        /**
         * 修改话题成功
         */
        void onTopicUpdated();
    }

    /**
     * onPublishFailed is the only failure callback declared. The photo is passed as a single
     * String in both publishTopic and updateTopic.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 修改话题
         */
        public abstract void updateTopic(int chatId, final String content, final String photo);

        /**
         * 发布话题
         */
        public abstract void publishTopic(final String content, final String photo);

        /**
         * 加载要修改的话题
         */
        public abstract void loadTopic(int chatId);
    }
}

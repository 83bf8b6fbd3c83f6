package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatTopicDo;

/**
 * 发布页面
 */

public interface ChatPublishContract {

    /**
     * onPublishStart comes before onTopicPublished or onPublishFailed.
     */
    interface View extends BaseView {

        /**
         * 开始发布话题
         */
        void onPublishStart();

        /**
         * 发布话题成功
         */
        void onTopicPublished(ChatTopicDo topic);

        /**
         * 发布话题失败
         */
        void onPublishFailed();

        /**
         * 保存草稿成功
         */
        void onDraftSaved();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 发布话题
         */
        public abstract void publishTopic(int categoryId, final String title, final String content);

        /**
         * 保存草稿
         */
        public abstract void saveDraft(final String title, final String content);

        /**
         * 加载发布草稿
         */
        public abstract void loadPublishDraft(int categoryId);
    }
}

package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 回复页面
 */

public interface ChatReplyContract {

    /**
     * onReplyLiked carries a list position, but onReplyDeleted carries only the reply id. Sending
     * a reply ends in either onReplySent or onReplyFailed.
     */
    interface View extends BaseView {

        /**
         * 回复数量加载完成
         */
        void onReplyCountLoaded(int count);

        /**
         * 回复点赞
         */
        void onReplyLiked(int replyId, int position);

        /**
         * 评论数据加载完成
         */
        void onCommentInfoLoaded(ChatTopicCommentDo chatTopicCommentDo, UserInfo userInfo);

        /**
         * 回复数据加载完成
         */
        void onRepliesLoaded(List<ChatTopicReplyDo> topicReplies, List<UserInfo> userInfoList, int page);

        /**
         * 删除回复
         */
        void onReplyDeleted(int replyId);

        /**
         * 回复发送完成
         */
        void onReplySent();

        /**
         * 回复发送失败
         */
        void onReplyFailed();
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载回复列表
         */
        public abstract void loadReplies(int commentId);

        /**
         * 回复点赞
         */
        public abstract void likeReply(int topicReplyId, int position);

        /**
         * 发送回复
         */
        public abstract void sendReply(int commentId, int replyId, String content);

        /**
         * 删除回复
         */
        public abstract void deleteReply(int topicReplyId);

        /**
         * 举报回复
         */
        public abstract void reportReply(int topicReplyId, int position);
    }
}

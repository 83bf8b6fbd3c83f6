/*
 * Declares the reply screen for one comment. The presenter loads the comment and its paged
 * replies, sends replies, likes the comment and follows users, and the view receives the matching
 * data or failure.
 */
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
     * onUserFollowed carries a list position, but onCommentLiked carries only the comment id.
     * Sending a reply ends in onReplySent.
     */
    interface View extends BaseView {

        /**
         * 回复列表加载失败
         */
        void onRepliesLoadFailed(int page);

        /**
         * 关注用户成功
         */
        void onUserFollowed(int userId, int position);

        /**
         * 评论数据加载完成
         */
        void onCommentInfoLoaded(ChatTopicCommentDo chatTopicCommentDo, UserInfo userInfo);

        /**
         * 回复数据加载完成
         */
        void onRepliesLoaded(List<ChatTopicReplyDo> topicReplies, List<UserInfo> userInfoList, int page);

        /**
         * 点赞评论成功
         */
        void onCommentLiked(int commentId);

        /**
         * 回复发送完成
         */
        void onReplySent();

        /**
         * 评论数据加载失败
         */
        void onCommentInfoLoadFailed();
    }

    /**
     * sendReply carries a replyId besides the commentId. ChatReplyAdapter shows "回复" and a
     * nickname only for replies whose replyId passes NumberUtils.isValid. The position given to
     * followUser comes back in onUserFollowed.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 点赞评论
         */
        public abstract void likeComment(int topicCommentId);

        /**
         * 加载回复列表
         */
        public abstract void loadReplies(int commentId, int page);

        /**
         * 发送回复
         */
        public abstract void sendReply(int commentId, int replyId, String content);

        /**
         * 加载评论数据
         */
        public abstract void loadCommentInfo(int commentId);

        /**
         * 关注用户
         */
        public abstract void followUser(int userId, int position);
    }
}

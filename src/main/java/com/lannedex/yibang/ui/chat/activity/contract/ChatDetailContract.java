/*
 * Declares the topic detail screen on top of BaseChatContract. The view adds callbacks for loading
 * the topic, its comments and its likers, and for comment actions. The presenter inherits the
 * upvote, gift, follow and delete requests and leaves topic, comment and liker loading abstract.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 * 聊天室帖子页面
 */

public interface ChatDetailContract {

    /**
     * Comment results carry page, so the view can tell which page a list or failure belongs to.
     * onCommentsLoaded also brings a UserInfo list, and onLikersLoaded brings maxSize with the
     * likers.
     */
    interface View extends BaseChatContract.View {
        /**
         * 帖子加载失败
         */
        void onTopicLoadFailed();

        /**
         * 点赞列表加载失败
         */
        void onLikersLoadFailed();

        /**
         * 删除评论成功
         */
        void onCommentDeleted(int commentId, int position);

        /**
         * 删除评论失败
         */
        void onCommentDeleteFailed(int commentId, int position);

        /**
         * 点赞评论成功
         */
        void onCommentLiked(int commentId, int position);

        /**
         * 仅仅ui显示
         */
        void onCommentSuccess(String content);

        /**
         * 评论加载完成
         */
        void onCommentsLoaded(List<ChatTopicCommentDo> comments, List<UserInfo> userInfoList, int page);

        /**
         * 点赞列表加载完成
         */
        void onLikersLoaded(List<UserInfo> likers, int maxSize);

        /**
         * 帖子加载完成
         */
        void onTopicLoaded(ChatTopicDo topicDo, List<UserInfo> userInfoList, ShareOption shareOption);

        /**
         * 评论加载失败
         */
        void onCommentsLoadFailed(int page);
    }

    /**
     * likeComment and deleteComment take a list position that the matching view callbacks hand
     * back. loadLikers takes a pageSize rather than a page.
     */
    abstract class Presenter extends BaseChatContract.Presenter<View> {
        /**
         * 加载聊天帖子
         */
        public abstract void loadTopic(int chatId);

        /**
         * 发起评论
         */
        public abstract void sendComment(int topicId, String content);

        /**
         * 加载评论列表
         */
        public abstract void loadComments(int topicId, int page);

        /**
         * 点赞评论
         */
        public abstract void likeComment(int commentId, int position);

        /**
         * 加载点赞用户
         */
        public abstract void loadLikers(int topicId, int pageSize);

        /**
         * 删除评论
         */
        public abstract void deleteComment(int commentId, int position);
    }
}

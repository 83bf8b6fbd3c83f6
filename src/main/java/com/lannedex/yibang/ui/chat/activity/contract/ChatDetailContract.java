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
     * Also inherits the upvote, gift, follow and delete callbacks from BaseChatContract.View.
     */
    interface View extends BaseChatContract.View {
        /**
         * 加载开始
         */
        void onLoadStart();

        /**
         * 加载结束
         */
        void onLoadEnd();

        /**
         * 点赞帖子成功
         */
        void onTopicLiked(int chatId, int position);

        /**
         * 举报成功
         */
        void onTopicReported(int chatId, int position);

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
        void onLikersLoaded(List<UserInfo> likers, int page);

        /**
         * 帖子加载完成
         */
        void onTopicLoaded(ChatTopicDo topicDo, List<UserInfo> userInfoList, ShareOption shareOption);

        /**
         * 点赞状态改变
         */
        void onLikeStateChanged(int position);
    }

    /**
     * The network calls in BaseChatContract.Presenter are inherited as they are. Subclasses only
     * implement the abstract methods below.
     */
    abstract class Presenter extends BaseChatContract.Presenter<View> {
        /**
         * 加载聊天帖子
         */
        public abstract void loadTopic(int chatId);

        /**
         * 发起评论
         */
        public abstract void sendComment(int commentId, String reply);

        /**
         * 点赞评论
         */
        public abstract void likeComment(int commentId, int position);

        /**
         * 收藏帖子
         */
        public abstract void favoriteTopic(int chatId, int position);

        /**
         * 分享帖子
         */
        public abstract void shareTopic(int chatId, int position);

        /**
         * 举报帖子
         */
        public abstract void reportTopic(int chatId, int position);
    }
}

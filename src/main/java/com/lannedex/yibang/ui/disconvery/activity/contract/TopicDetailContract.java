/*
 * Declares the MVP pair for a topic detail screen: the presenter loads the topic and pages of its
 * comments, sends and deletes comments, and likes or downvotes the topic, while the view receives
 * the data plus a success or failure callback for these actions.
 */
package com.lannedex.yibang.ui.disconvery.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface TopicDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadTopicDetail(int topicId);
        public abstract void loadComments(int pageNum, int topicId);
        public abstract void sendComment( int topicId, String content);
        /**
         * Takes both the server-side comment id and a list position; onCommentDeleted reports back
         * by position.
         */
        public abstract void deleteComment(int commentId,int position);
        //点赞
        public abstract void likeTopic(int topicId);

        public abstract void downvoteTopic(int topicId);
    }

    interface View extends BaseView {
        void showTopic(Topic topic);
        /**
         * The comments arrive together with a separate user list, from which names and avatars are
         * looked up by id.
         */
        void showComments(List<Comment> comments, List<UserInfo> userInfos, Integer pageNum);
        void onCommentDeleted(int position);
        void onDeleteFailed();
        void onSendSuccess();
        void onSendFailed();
        void onLoadFailed();
        //加载框展示
        void showLoading2();
        //加载框隐藏
        void hideLoading2();
        //点赞成功
        void onLikeSuccess();
        //点赞失败
        void onLikeFailed();
        void onCommentSent(boolean redGiftTaskDone);
    }

}

/*
 * Declares the MVP pair for replies to a comment: the presenter loads reply pages, sends replies
 * and deletes them for gift or topic comments, and the view gets one callback per outcome.
 */
package com.lannedex.yibang.ui.disconvery.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.CommentReply;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface CommentReplyContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadGiftReplies(int pageNum, int commentId);

        public abstract void loadDisconveryReplies(int pageNum, int commentId);

        public abstract void sendTopicReply(int commentId, String replyContent);

        public abstract void sendGiftReply(int commentId, String replyContent);

        public abstract void deleteEnvelopeReply(Integer replyId, int position);

        public abstract void deleteTopicReply(Integer replyId, int position);
    }

    interface View extends BaseView {
        /**
         * Both lists and pageNum can be null when the response carries no page data.
         */
        void showReplies(List<CommentReply> comments, List<UserInfo> userInfos, Integer pageNum);

        void onReplySent();

        /**
         * position is the value passed to the delete request, handed back unchanged.
         */
        void onReplyDeleted(int position);

        void onReplyFailed();

        void onDeleteFailed();

        void onLoadFailed();
    }

}

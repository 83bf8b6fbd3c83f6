/*
 * Defines the gift detail screen contract. Each presenter request (detail, records, comments,
 * adding, deleting, sharing) is paired with a view callback for its result, and the comment
 * actions also have failure callbacks.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftRecord;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;

public interface GiftDetailContract {

    interface View extends BaseView {

        void showGiftDetail(UserInfo userHead, Gift gift, BigDecimal bigDecimal,ShareOption shareOption);

        void showGiftRecords(List<GiftRecord> giftRecords, List<UserInfo> userHeads);

        void showComments(List<Comment> comments, List<UserInfo> users, Integer pageNum);

        /**
         * position is the list index the caller passed to deleteComment, handed back unchanged on
         * success.
         */
        void onCommentDeleted(int position);

        /**
         * isHit is true only when the share response reports redGiftTaskStatus equal to 1.
         */
        void onShareComplete(boolean isHit);

        void onCommentAdded(boolean hitTask);

        void onCommentsLoadError();

        void onCommentAddError();

        void onCommentDeleteError();
    }

    public abstract  class Presenter extends BasePresenter<View> {

        public abstract void loadGiftDetail(Integer id);

        public abstract void loadComments(Integer id, Integer pageNum);

        public abstract void addComment(Integer id, String commentContent);

        /**
         * id is the comment id sent to the server; position is not sent and only comes back to the
         * view.
         */
        public abstract void deleteComment(int id,int position);

        public abstract void loadGiftRecords(Integer id);

        public abstract void shareGift(int sharePlace,int targetId);
    }
}

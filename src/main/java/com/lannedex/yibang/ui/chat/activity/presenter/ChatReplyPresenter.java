/*
 * Drives the reply screen for one comment: it loads the comment itself, pages through its replies,
 * posts a reply, likes the comment and follows a replier. loadCommentInfo and loadReplies report
 * failures to the view as well as to the observer's default handling, while the three write
 * actions report only success. Replies are converted to ChatTopicReplyDo objects with
 * ChatTopicConfig, and the page's user-head list is passed through unconverted. followUser and
 * likeComment pass their arguments back so the view can update the matching item without
 * reloading.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicCommentPo;
import com.lannedex.yibang.po.chat.ChatTopicReplyPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatReplyContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatPageData;
import com.lannedex.yibang.ui.chat.api.response.CommentDetailResponse;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatReplyPresenter extends ChatReplyContract.Presenter {

    /**
     * page is final so the success and the failure callback can both tell the view which page they
     * answer.
     */
    @Override
    public void loadReplies(int commentId, final int page) {
        addDisposable(ChatApiFactory.getCommentReplyPage2(RequestData.create()
                .put("commentId", commentId)
                .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleCommentRepliesResponse((ResponseData<ChatPageData<ChatTopicReplyPo>>) responseData);
                    }

                    public void handleCommentRepliesResponse(ResponseData<ChatPageData<ChatTopicReplyPo>> responseData) {
                        if (view != null) {
                            ChatPageData<ChatTopicReplyPo> response = responseData.getData();
                            List<ChatTopicReplyDo> replyList = null;
                            // The user-head list comes from the same page response and is passed
                            // through raw. It is null when the response carries no data.
                            List userHeadList = response != null ? response.getUserHeadList() : null;
                            List<ChatTopicReplyPo> rows = response != null ? response.getPageRows() : null;
                            // With no rows, the view gets a null reply list together with whatever
                            // user-head list came back. The head list can therefore be non-null
                            // while the replies are null.
                            if (rows != null && CollectionUtils.allNotEmpty(rows)) {
                                replyList = new ArrayList<>();
                                // Each row becomes one ChatTopicReplyDo, in the order the server
                                // sent them.
                                for (ChatTopicReplyPo row : rows) {
                                    replyList.add(ChatTopicConfig.toReplyDo(row));
                                }
                            }
                            view.onRepliesLoaded(replyList, userHeadList, page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // The same page number is passed back, so the view can tell which
                            // request failed.
                            view.onRepliesLoadFailed(page);
                            super.onError(throwable);
                        }
                    }
                }));
    }

    /**
     * Sends a follow request for userId. The position is not sent and is only echoed back with the
     * id through onUserFollowed.
     */
    @Override
    public void followUser(final int userId, final int position) {
        // The progress message appears before the request is sent; on failure only the observer's
        // default handling runs.
        showMessage("正在关注");
        addDisposable(ChatApiFactory.followUser2(RequestData.create()
                .put("targetUserId", userId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleFollowResponse((ResponseData) responseData);
                    }


                    public void handleFollowResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onUserFollowed(userId, position);
                        }
                    }
                }));
    }

    /**
     * replyCommentId is sent as commentReplyId alongside the parent commentId. The success
     * callback carries no data, so the new reply is not returned here.
     */
    @Override
    public void sendReply(int commentId, int replyCommentId, String content) {
        addDisposable(ChatApiFactory.replyComment2(RequestData.create()
                .put("commentId", commentId)
                .put("replyContent", (Object) content)
                .put("commentReplyId", replyCommentId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleSendReplyResponse((ResponseData) responseData);
                    }


                    public void handleSendReplyResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onReplySent();
                        }
                    }
                }));
    }

    /**
     * Sends an upvote for topicCommentId. On success that id is handed to onCommentLiked.
     */
    @Override
    public void likeComment(final int topicCommentId) {
        // The message is shown before the upvote request is sent.
        showMessage("正在提交");
        addDisposable(ChatApiFactory.upvoteUserComment2(RequestData.create()
                .put("topicCommentId", topicCommentId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleLikeCommentResponse((ResponseData) responseData);
                    }


                    public void handleLikeCommentResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onCommentLiked(topicCommentId);
                        }
                    }
                }));
    }

    /**
     * Loads the comment at the head of the reply screen together with the user head shown for it.
     */
    @Override
    public void loadCommentInfo(final int commentId) {
        addDisposable(ChatApiFactory.getCommentDetail2(RequestData.create()
                .put("commentId", commentId)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleCommentDetailResponse((ResponseData<CommentDetailResponse>) responseData);
            }

            public void handleCommentDetailResponse(ResponseData<CommentDetailResponse> responseData) {
                if (view != null) {
                    CommentDetailResponse response = responseData.getData();
                    UserInfo userHead = null;
                    ChatTopicCommentDo topicComment = null;
                    if (response != null) {
                        // userHead is taken even when the comment detail is missing, so the view
                        // can get a user head with a null comment.
                        userHead = response.getUserHead();
                        ChatTopicCommentPo comment = response.getCommentDetail();
                        if (comment != null) {
                            topicComment = ChatTopicConfig.toCommentDo(comment);
                        }
                    }
                    view.onCommentInfoLoaded(topicComment, userHead);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null) {
                    // The failure callback carries no arguments because each call loads a single
                    // comment.
                    view.onCommentInfoLoadFailed();
                    super.onError(throwable);
                }
            }
        }));
    }
}

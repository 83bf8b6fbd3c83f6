/*
 * Drives a chat topic detail screen: it loads the topic, pages through its comments and likers,
 * and sends, likes and deletes comments. Every method builds a parameter map with RequestData,
 * subscribes a NetworkErrorDevourObserver to the matching ChatApiFactory call and passes the
 * subscription to addDisposable. Results reach the view only through its callbacks and only while
 * view is non-null. Responses are converted from Po to Do objects, and follow flags are filled in
 * from the response's follow list before delivery. No state is kept between calls, so the methods
 * do not depend on each other's order.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicCommentPo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatDetailContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatDetailResponse;
import com.lannedex.yibang.ui.chat.api.response.ChatPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatDetailPresenter extends ChatDetailContract.Presenter {

    @Override
    public void loadTopic(int chatId) {
        // Requests the detail for chatId and splits the reply into the three arguments of
        // onTopicLoaded; any of them may be null when the response or one of its parts is missing.
        addDisposable(ChatApiFactory.getChatTopicDetail2(RequestData.create()
                .put("chatId", chatId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatDetailResponse>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<ChatDetailResponse> data) {
                        // When view is null the response is dropped and no callback runs at all.
                        if (view != null) {
                            ChatDetailResponse result = data.getData();
                            List<UserInfo> userHeads = null;
                            ShareOption shareOption = null;
                            ChatTopicDo chatTopic = null;
                            // If data.getData() is null, the view still gets onTopicLoaded with
                            // all three arguments null, not a failure callback.
                            if (result != null) {
                                userHeads = result.getUserHeadList();

                                shareOption = result.getShareOption();

                                ChatTopicPo chatTopicDetail = result.getChatTopicDetail();
                                if (chatTopicDetail != null) {
                                    // Only a non-null Po is converted; otherwise chatTopic stays
                                    // null and the follow step below is skipped.
                                    chatTopic = ChatTopicConfig.toTopicDo(chatTopicDetail);
                                }

                                // 创建follow映射
                                List<ChatUserFollowPo> userFollowInfo = result.getUserFollowInfo();
                                // Maps each followed user id to whether its followStatus equals
                                // FOLLOW_STATUS_FOLLOWED. If followUserId repeats, the last
                                // entry's value wins, since put overwrites.
                                Map<Integer, Boolean> chatUserFollowMap = new HashMap<>();
                                if (CollectionUtils.allNotEmpty(userFollowInfo)) {
                                    for (ChatUserFollowPo po : userFollowInfo) {
                                        // 是否 followStatus == 1
                                        boolean follow = NumberUtils.isEqual(po.getFollowStatus(), NumberConfig.FOLLOW_STATUS_FOLLOWED);
                                        chatUserFollowMap.put(po.getFollowUserId(), follow);
                                    }
                                }

                                // 填充话题的关注状态
                                if (chatTopic != null) {
                                    // get returns null for an author with no entry, so the
                                    // explicit false default plus the null check avoids unboxing
                                    // null. Example: the follow list marks user 7 as followed; a
                                    // topic by user 7 gets true, and a topic by user 8 gets false.
                                    Boolean follow = chatUserFollowMap.get(chatTopic.getUserId());
                                    chatTopic.setFollow(false);
                                    if (follow != null) {
                                        chatTopic.setFollow(follow);
                                    }
                                }
                            }
                            view.onTopicLoaded(chatTopic, userHeads, shareOption);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onTopicLoadFailed();
                            // The view hears of the failure before the shared error handling runs;
                            // when view is null, neither happens.
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * Loads one page of comments for topicId. page is sent through buildPagedMap and handed back
     * unchanged, so each result or failure can be matched to its page.
     */
    @Override
    public void loadComments(int topicId, int page) {
        addDisposable(ChatApiFactory.getChatTopicCommentPage2(RequestData.create()
                .put("topicId", topicId)
                .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatPageData<ChatTopicCommentPo>>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<ChatPageData<ChatTopicCommentPo>> data) {
                        if (view != null) {
                            ChatPageData<ChatTopicCommentPo> pageData = data.getData();
                            List<ChatTopicCommentDo> comments = null;
                            List<UserInfo> userHeads = null;
                            if (pageData != null) {
                                userHeads = pageData.getUserHeadList();

                                List<ChatTopicCommentPo> pageRows = pageData.getPageRows();
                                // comments stays null, not an empty list, when the page has no
                                // rows, so the view must accept null for an empty page.
                                if (CollectionUtils.allNotEmpty(pageRows)) {
                                    comments = new ArrayList<>();
                                    for (ChatTopicCommentPo po : pageRows) {
                                        comments.add(ChatTopicConfig.toCommentDo(po));
                                    }
                                }

                                // 创建follow映射
                                List<ChatUserFollowPo> userFollowInfo = pageData.getUserFollowInfo();
                                // Unlike loadTopic, this keeps the whole ChatUserFollowPo, and the
                                // status is checked per user below.
                                Map<Integer, ChatUserFollowPo> chatUserFollowMap = new HashMap<>();
                                if (CollectionUtils.allNotEmpty(userFollowInfo)) {
                                    for (ChatUserFollowPo po : userFollowInfo) {
                                        chatUserFollowMap.put(po.getFollowUserId(), po);
                                    }
                                }

                                // 填充列表的关注状态
                                if (CollectionUtils.allNotEmpty(userHeads)) {
                                    // Follow flags are set on the userHeads objects themselves,
                                    // not on the comments. Each flag is reset to false first, so
                                    // only users listed with the followed status end up true, and
                                    // users missing from the map stay false.
                                    for (UserInfo userInfo : userHeads) {
                                        ChatUserFollowPo po = chatUserFollowMap.get(userInfo.getUserId());
                                        userInfo.setFollow(false);
                                        if (po != null) {
                                            boolean follow = NumberUtils.isEqual(po.getFollowStatus(), NumberConfig.FOLLOW_STATUS_FOLLOWED);
                                            if (follow) {
                                                userInfo.setFollow(true);
                                            }
                                        }
                                    }
                                }
                            }
                            view.onCommentsLoaded(comments, userHeads, page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onCommentsLoadFailed(page);
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * Posts content as a comment on topicId after showing a progress message. The response body is
     * not read; on success the submitted text itself is handed to onCommentSuccess. There is no
     * onError override, so a failure goes only to the observer's default handling.
     */
    @Override
    public void sendComment(int topicId, String content) {
        showMessage("正在提交");
        addDisposable(ChatApiFactory.addTopicComment2(RequestData.create()
                .put("topicId", topicId)
                .put("commentContent", content)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onCommentSuccess(content);
                        }
                    }
                }));
    }

    /**
     * Upvotes commentId. position is never sent and is only echoed to onCommentLiked along with
     * the id. As with sendComment, a failure gets no view callback.
     */
    @Override
    public void likeComment(int commentId, int position) {
        showMessage("正在提交");
        addDisposable(ChatApiFactory.upvoteUserComment2(RequestData.create()
                .put("topicCommentId", commentId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onCommentLiked(commentId, position);
                        }
                    }
                }));
    }

    @Override
    public void loadLikers(int topicId, int pageSize) {
        // Unlike the other paged calls here, this passes 1 together with pageSize to buildPagedMap.
        // Rows go to the view as received, with no follow state filled in.
        addDisposable(ChatApiFactory.getChatItemFeelPage2(RequestData.create()
                .put("topicId", topicId)
                .buildPagedMap(1, pageSize))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPageData<UserInfo>>>(getContext(), getView()) {

                    @Override
                    public void onNext(ResponseData<ChatTopicPageData<UserInfo>> data) {
                        if (view != null) {
                            ChatTopicPageData<UserInfo> pageData = data.getData();
                            List<UserInfo> likeUsers = null;
                            if (pageData != null) {
                                likeUsers = pageData.getPageRows();
                            }
                            // The pageSize given to onLikersLoaded is the size the caller asked
                            // for, not a value read from the response; likeUsers is null when the
                            // data is missing.
                            view.onLikersLoaded(likeUsers, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onLikersLoadFailed();
                            super.onError(e);
                        }
                    }
                }));
    }

    /**
     * Deletes commentId. Both onCommentDeleted and onCommentDeleteFailed receive the same
     * commentId and position that were passed in, and position is never sent to the server.
     */
    @Override
    public void deleteComment(int commentId, int position) {
        showMessage("正在删除中");
        addDisposable(ChatApiFactory.deleteTopicComment2(RequestData.create()
                .put("commentId", commentId)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.onCommentDeleted(commentId, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onCommentDeleteFailed(commentId, position);
                            super.onError(e);
                        }
                    }
                }));
    }
}

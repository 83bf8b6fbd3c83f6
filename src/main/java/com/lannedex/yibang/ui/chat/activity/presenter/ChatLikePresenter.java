/*
 * Loads, page by page, the users who liked a topic and marks which of them the current user
 * follows. The response carries the liker rows and a separate follow-info list, which are joined
 * by user id through a HashMap before the view receives them. followUser sends a follow request
 * and returns the followed id, so the view can update the matching row.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatLikeContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLikePresenter extends ChatLikeContract.Presenter {

    /**
     * page is final so both the success and the failure callback can pass it back to the view.
     */
    @Override
    public void loadLikers(int topicId, final int page) {
        addDisposable(ChatApiFactory.getChatItemFeelPage2(RequestData.create()
                .put("topicId", topicId)
                .buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleLikedUsersResponse((ResponseData<ChatTopicPageData<UserInfo>>) responseData);
                    }

                    public void handleLikedUsersResponse(ResponseData<ChatTopicPageData<UserInfo>> responseData) {
                        // The rows are enriched before the view check, so the UserInfo objects are
                        // updated even when no view is attached.
                        ChatTopicPageData<UserInfo> response = responseData.getData();
                        List<UserInfo> likeUsers = null;
                        if (response != null) {
                            likeUsers = response.getPageRows();
                            List<ChatUserFollowPo> followInfo = response.getUserFollowInfo();
                            // Keyed by followUserId. If the same id appears twice, the later entry
                            // wins because put overwrites the earlier one.
                            Map<Integer, ChatUserFollowPo> followMap = new HashMap<>();
                            if (CollectionUtils.allNotEmpty(followInfo)) {
                                for (ChatUserFollowPo info : followInfo) {
                                    followMap.put(info.getFollowUserId(), info);
                                }
                            }
                            if (CollectionUtils.allNotEmpty(likeUsers)) {
                                for (UserInfo user : likeUsers) {
                                    // Example: a liker with userId 7 and a follow entry for 7
                                    // whose status is FOLLOW_STATUS_FOLLOWED gets follow true. A
                                    // liker with no entry, or with an entry holding another
                                    // status, gets false.
                                    ChatUserFollowPo follow = followMap.get(user.getUserId());
                                    // Set explicitly for every row so that no earlier flag value
                                    // on the parsed object survives.
                                    user.setFollow(false);
                                    if (follow != null && NumberUtils.isEqual((Comparable) follow.getFollowStatus(), (Comparable) NumberConfig.FOLLOW_STATUS_FOLLOWED)) {
                                        // 已关注
                                        user.setFollow(true);
                                    }
                                }
                            }
                        }
                        // When the response has no data, likeUsers stays null and the view gets
                        // null for this page.
                        if (view != null) {
                            view.onLikersLoaded(likeUsers, page);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            // Passes the same page number as the success path, so the view can
                            // match the failure to its request.
                            view.onLikersLoadFailed(page);
                            super.onError(throwable);
                        }
                    }
                }));
    }

    /**
     * Sends a follow request for userId. On success the same id is handed to onUserFollowed.
     */
    @Override
    public void followUser(final Integer userId) {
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
                            view.onUserFollowed(userId);
                        }
                    }
                }));
    }
}

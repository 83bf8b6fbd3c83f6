/*
 * Searches users page by page and marks each user as followed or not. The mark comes from the
 * follow list returned with the same page. A separate call sends a follow request for one user and
 * tells the view which id was followed once the call succeeds. Both calls register their
 * disposables with addDisposable, and both skip view updates when the view is gone.
 */
package com.lannedex.yibang.ui.chat.fragment.presenter;

import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatResultUserContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatResultUserPresenter extends ChatResultUserContract.Presenter {

    @Override
    public void searchUsers(String content, final Integer pageIndex) {
        // searchType is fixed to "user"; only the search text and page change between calls.
        this.addDisposable(ChatApiFactory.getSearchUserList2(RequestData.create()
                .put("searchContent", (Object) content)
                .put("searchType", (Object) "user")
                .buildPagedMap(pageIndex))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPageData<UserInfo>>>(
                        getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ChatTopicPageData<UserInfo>> data) {
                        if (view != null) {
                            List<UserInfo> pageRows = null;
                            ChatTopicPageData<UserInfo> pageData = data.getData();
                            if (pageData != null) {
                                // The server's list is used as it is, and setFollow below changes
                                // those same UserInfo objects in place.
                                pageRows = pageData.getPageRows();

                                List<ChatUserFollowPo> userFollowInfo = pageData.getUserFollowInfo();
                                // Keyed by getFollowUserId and holding the whole entry; the status
                                // is checked later, per user. If an id appears twice, the last
                                // entry wins.
                                Map<Integer, ChatUserFollowPo> followMap = new HashMap<>();
                                if (CollectionUtils.allNotEmpty(userFollowInfo)) {
                                    for (ChatUserFollowPo po : userFollowInfo) {
                                        followMap.put(po.getFollowUserId(), po);
                                    }
                                }

                                if (CollectionUtils.allNotEmpty(pageRows)) {
                                    for (UserInfo userInfo : pageRows) {
                                        ChatUserFollowPo followPo = followMap.get(userInfo.getUserId());
                                        // Each user is reset to false first, then set true only
                                        // when a matching entry has the followed status. For
                                        // example, user 12 with an entry whose status is not
                                        // FOLLOW_STATUS_FOLLOWED stays false.
                                        userInfo.setFollow(false);
                                        if (followPo != null && NumberUtils.isEqual(followPo.getFollowStatus(), NumberConfig.FOLLOW_STATUS_FOLLOWED)) {
                                            userInfo.setFollow(true);
                                        }
                                    }
                                }
                            }
                            // pageRows is null when the response has no data; it can also be null
                            // or empty straight from the server.
                            view.showUsers(pageRows, pageIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showLoadError(pageIndex);
                            super.onError(e);
                        }
                    }
                }));
    }

    @Override
    public void followUser(final Integer targetUserId) {
        // The progress message is shown before the request starts.
        this.showMessage("正在关注");

        // Uses buildMap, not buildPagedMap, because this is a single action with no paging.
        this.addDisposable(ChatApiFactory.followUser2(RequestData.create()
                .put("targetUserId", targetUserId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    // Only success is handled here; errors go to NetworkErrorDevourObserver's own
                    // handling, and the view is not told about them.
                    @Override
                    public void onNext(ResponseData data) {
                        if (view != null) {
                            view.showFollowed(targetUserId);
                        }
                    }
                }));
    }

}

/*
 * Loads one page of a user's chat topics and hands it to the view. loadMyChats builds the request
 * map, subscribes to ChatApiFactory.getUserChatTopicList2 and keeps the subscription through
 * addDisposable. When the page arrives, each ChatTopicPo becomes a ChatTopicDo, marked with
 * whether its author is followed according to the follow records in the same response. Success
 * goes to view.onMyChatsLoaded and failure to view.onMyChatsLoadFailed, both with the requested
 * page number and both only while the view is attached.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.ui.chat.activity.contract.MyChatContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyChatPresenter extends MyChatContract.Presenter {

    @Override
    public void loadMyChats(final int page, int userId) {
        // The page is put into the map explicitly and is also given to buildPagedMap; userId
        // selects whose topics the server returns.
        Map<String, Object> params = RequestData.create().put("page", page).put("userId", userId).buildPagedMap(page);

        addDisposable(ChatApiFactory.getUserChatTopicList2(params).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object data) {
                // onNext receives Object, so the payload is cast to the element type of
                // getUserChatTopicList2, and a change to that return type must be mirrored here.
                onTopicPageLoaded((ResponseData<ChatTopicPageData<ChatTopicPo>>) data);
            }

            public void onTopicPageLoaded(ResponseData<ChatTopicPageData<ChatTopicPo>> result) {
                // The response can arrive after the view has gone, and then nothing is delivered.
                if (MyChatPresenter.this.view != null) {
                    ChatTopicPageData<ChatTopicPo> data = result.getData();
                    // These stay null when the response has no data, and the view then gets nulls
                    // together with the page number.
                    List<UserInfo> userHeadList = null;
                    List<ChatTopicDo> chatTopicDoList = null;
                    ShareOption shareOption = null;
                    if (data != null) {
                        userHeadList = data.getUserHeadList();
                        shareOption = data.getShareOption();
                        List<ChatUserFollowPo> chatUserFollowPos = data.getUserFollowInfo();
                        // target user id -> whether it is followed
                        Map<Object, Boolean> map = new HashMap<>();
                        if (CollectionUtils.allNotEmpty(chatUserFollowPos)) {
                            for (ChatUserFollowPo chatUserFollowPo : chatUserFollowPos) {
                                // A later record for the same target user overwrites an earlier
                                // one, and any status other than the followed constant maps to
                                // false.
                                map.put(chatUserFollowPo.getTargetUserId(), NumberUtils.isEqual(chatUserFollowPo.getFollowStatus(), NumberConfig.FOLLOW_STATUS_FOLLOWED));
                            }
                        }

                        List<ChatTopicPo> pos = data.getPageRows();
                        if (CollectionUtils.allNotEmpty(pos)) {
                            // The list is created only when rows exist, so an empty page reaches
                            // the view as null rather than as an empty list.
                            chatTopicDoList = new ArrayList<>();
                            ChatTopicDo chatTopicDo;
                            Boolean b;
                            for (ChatTopicPo chatTopicPo : pos) {
                                chatTopicDo = ChatTopicConfig.toTopicDo(chatTopicPo);
                                b = map.get(chatTopicDo.getUserId());
                                // Authors missing from the follow map default to not followed.
                                // Example: follow records {7: followed} and topics by users 7 and
                                // 9 give follow true for 7 and false for 9.
                                chatTopicDo.setFollow(false);
                                if (b != null) {
                                    chatTopicDo.setFollow(b);
                                }
                                chatTopicDoList.add(chatTopicDo);
                            }
                        }
                    }
                    // The page number echoes the request, so the view knows which page these rows
                    // belong to.
                    MyChatPresenter.this.view.onMyChatsLoaded(chatTopicDoList, userHeadList, shareOption, page);
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the view gets onMyChatsLoadFailed with the page, and then the base
                // observer handles the error. Both are skipped if the view is gone.
                if (MyChatPresenter.this.view != null) {
                    MyChatPresenter.this.view.onMyChatsLoadFailed(page);
                    super.onError(e);
                }
            }
        }));
    }
}

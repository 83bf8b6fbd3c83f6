/*
 * Runs a paged topic search and maps each row to a ChatTopicDo with its follow flag set. The flag
 * comes from the follow list sent in the same response. Rows, user heads and share option all go
 * to the view together with the page index, so the view can tell a first page from an appended
 * one. On failure the view gets the same page index through showLoadError.
 */
package com.lannedex.yibang.ui.chat.fragment.presenter;

import com.lannedex.yibang.base.config.ChatTopicConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatTopicPo;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.ui.chat.fragment.contract.ChatResultContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatResultPresenter extends ChatResultContract.Presenter {

    @Override
    public void search(boolean isHot, boolean hasPhoto, String title, final int pageIndex) {
        // The flags are checked in priority order, and isHot wins over hasPhoto. For example,
        // isHot=true and hasPhoto=true gives "hot"; isHot=false and hasPhoto=true gives
        // "havePhoto"; both false gives "latest".
        String searchType;
        if (isHot) {
            searchType = "hot";
        } else if (hasPhoto) {
            searchType = "havePhoto";
        } else {
            searchType = "latest";
        }
        // The request carries searchType and searchContent, plus the paging fields that
        // buildPagedMap adds for pageIndex.
        this.addDisposable(ChatApiFactory.getSearchContentList2(RequestData.create()
                .put("searchType", (Object) searchType).put("searchContent", (Object) title).buildPagedMap(pageIndex))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPageData<ChatTopicPo>>>(
                        getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ChatTopicPageData<ChatTopicPo>> data) {
                        if (view != null) {
                            // All three values stay null when the response has no data, so
                            // showResults must accept null for each.
                            List<ChatTopicDo> pageRows = null;
                            List<UserInfo> userHeadList = null;
                            ShareOption shareOption = null;

                            ChatTopicPageData<ChatTopicPo> pageData = data.getData();
                            if (pageData != null) {
                                userHeadList = pageData.getUserHeadList();
                                shareOption = pageData.getShareOption();

                                List<ChatUserFollowPo> userFollowInfo = pageData.getUserFollowInfo();
                                // Maps a target user id to whether that user is followed. If the
                                // same target id appears twice, the later entry overwrites the
                                // earlier one.
                                Map<Integer, Boolean> followMap = new HashMap<>();
                                if (CollectionUtils.allNotEmpty(userFollowInfo)) {
                                    for (ChatUserFollowPo po : userFollowInfo) {
                                        // The value is true only when the status equals
                                        // FOLLOW_STATUS_FOLLOWED; any other status is stored as
                                        // false.
                                        followMap.put(po.getTargetUserId(),
                                                NumberUtils.isEqual(po.getFollowStatus(), NumberConfig.FOLLOW_STATUS_FOLLOWED));
                                    }
                                }

                                List<ChatTopicPo> rows = pageData.getPageRows();
                                if (CollectionUtils.allNotEmpty(rows)) {
                                    pageRows = new ArrayList<>();
                                    for (ChatTopicPo chatTopicPo : rows) {
                                        ChatTopicDo chatTopicDo = ChatTopicConfig.toTopicDo(chatTopicPo);
                                        // Topics are matched to follow entries by the topic's user
                                        // id.
                                        Boolean isFollow = followMap.get(chatTopicDo.getUserId());
                                        // The flag defaults to false, so an author missing from
                                        // the follow list shows as not followed. For example, if
                                        // the topic's user is 7 and there is no entry for 7, get
                                        // returns null and follow stays false.
                                        chatTopicDo.setFollow(false);
                                        if (isFollow != null) {
                                            chatTopicDo.setFollow(isFollow);
                                        }
                                        pageRows.add(chatTopicDo);
                                    }
                                }
                            }
                            // pageRows is null, not empty, when there is no data or the page has
                            // no rows.
                            view.showResults(pageRows, userHeadList, shareOption, pageIndex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The page index goes back with the error so the view can handle a
                            // failed first load differently from a failed next page.
                            view.showLoadError(pageIndex);
                            super.onError(e);
                        }
                    }
                }));
    }

}

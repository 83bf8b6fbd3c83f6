/*
 * Loads one page of the hot topic feed and turns raw rows into display topics tagged with whether
 * their author is followed. loadHotTopics requests with paging fields only and registers the
 * subscription through addDisposable. On success the reply's follow info becomes a lookup table,
 * each row passes through ChatTopicConfig.toTopicDo and gets its flag, and showTopics receives
 * topics, user list, share option and page; on failure showLoadError(page) runs before the base
 * observer.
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
import com.lannedex.yibang.ui.chat.fragment.contract.ChatHomeHotContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatHomeHotPresenter
        extends ChatHomeHotContract.Presenter {


    @Override
    public void loadHotTopics(int page) {
        // The page argument is captured by the callbacks, tying each reply to the page that was
        // asked for.
        addDisposable(ChatApiFactory.getHotChatTopicList2(RequestData.create().buildPagedMap(page))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPageData<ChatTopicPo>>>(
                getContext(),getView()
        ){
            @Override
            public void onNext(ResponseData<ChatTopicPageData<ChatTopicPo>> chatTopicPoResponseData) {
                handleTopicResponse(chatTopicPoResponseData);
            }
            public void handleTopicResponse(ResponseData<ChatTopicPageData<ChatTopicPo>> response) {
                // All work is skipped when the view is null as the reply arrives.
                if (ChatHomeHotPresenter.this.view != null) {
                    List<ChatTopicDo> ctds = null;
                    final ShareOption shareOption;
                    final List<UserInfo> userInfoList;
                    ChatTopicPageData<ChatTopicPo> topics = response.getData();
                    if(topics!=null) {
                        userInfoList = topics.getUserHeadList();
                        shareOption = topics.getShareOption();
                        List<ChatUserFollowPo> chatUserFollowPos = topics.getUserFollowInfo();
                        // Lookup from author id to followed; for a duplicated id the later entry
                        // overwrites the earlier one.
                        Map<Integer,Boolean> userFollow = new HashMap<>();
                        if(CollectionUtils.allNotEmpty(chatUserFollowPos)){
                            //followStatus 1：关注
                            for(ChatUserFollowPo cup : chatUserFollowPos){
                                // Example: (3, followed status) maps to true, (5, any other
                                // status) to false.
                                userFollow.put(cup.getFollowUserId(),NumberUtils.isEqual(cup.getFollowStatus(),NumberConfig.FOLLOW_STATUS_FOLLOWED));
                            }
                        }
                        List<ChatTopicPo> datas = topics.getPageRows();
                        if (CollectionUtils.allNotEmpty(datas)) {
                            // Left null when the rows fail allNotEmpty, so the view then receives
                            // a null topic list but still gets the user list and share option.
                            ctds = new ArrayList<>();
                            for (ChatTopicPo ctp : datas) {
                                ChatTopicDo ctd = ChatTopicConfig.toTopicDo(ctp);
                                //follow
                                Boolean follow = userFollow.get(ctd.getUserId());
                                // Unlisted authors default to not followed: with {3=true,
                                // 5=false}, topics by 3 show followed, those by 5 or by an
                                // unlisted 8 show unfollowed.
                                ctd.setFollow(false);
                                if(follow!=null){
                                    ctd.setFollow(follow);
                                }
                                ctds.add(ctd);
                            }
                        }
                    }else{
                        // A reply with no data still calls showTopics, passing null for everything
                        // but the page.
                        shareOption = null ;
                        userInfoList = null ;
                    }
                    ChatHomeHotPresenter.this.view.showTopics(ctds,userInfoList,shareOption,page);

                }
            }
            @Override
            public void onError(Throwable t) {
                if (ChatHomeHotPresenter.this.view != null) {
                    ChatHomeHotPresenter.this.view.showLoadError(page);
                    // Reached only with a view present; a null view means the error is neither
                    // shown nor passed to the base observer.
                    super.onError(t);
                }
            }
        }));
    }

}

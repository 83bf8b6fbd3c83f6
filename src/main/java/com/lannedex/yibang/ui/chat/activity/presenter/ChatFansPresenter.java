/*
 * Backs a paged user list with follow actions. Each page response carries the user rows and a
 * separate follow list, and the two are joined by user id before the view sees them. The two
 * methods are independent network calls, and followUser only reports the id back; it changes no
 * follow flag itself.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatFansContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.chat.api.response.ChatTopicPageData;
import com.lannedex.yibang.ui.chat.api.response.ChatUserFollowPo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * loadFans fetches a page of users and fills in their follow flags, and followUser sends a
 * follow request for one user.
 */
public class ChatFansPresenter extends ChatFansContract.Presenter {

	@Override
	public void loadFans( int page) {
		// Only paging parameters are sent; the request holds no user id.
		addDisposable(ChatApiFactory.getChatFollowUserPage2(RequestData.create()
				.buildPagedMap(page))
				.subscribeWith(new NetworkErrorDevourObserver<ResponseData<ChatTopicPageData<UserInfo>>>(getContext(), getView()) {
					@Override
					public void onNext(ResponseData<ChatTopicPageData<UserInfo>> data) {
						// The join below runs even with no view attached; only the final callback
						// checks view.
						ChatTopicPageData<UserInfo> pageResult = data.getData();

						List<UserInfo> userFans = null;
						if (pageResult != null) {
							userFans = pageResult.getPageRows();

							// 创建follow映射
							List<ChatUserFollowPo> userFollowInfo = pageResult.getUserFollowInfo();
							Map<Integer, ChatUserFollowPo> chatUserFollowMap = new HashMap<>();
							if (CollectionUtils.allNotEmpty(userFollowInfo)) {
								for (ChatUserFollowPo po : userFollowInfo) {
									// Keyed by followUserId, so a repeated id keeps its last
									// entry. Example: rows for users 3 and 5, with only 5 listed
									// as followed, end up with 3 false and 5 true.
									chatUserFollowMap.put(po.getFollowUserId(), po);
								}
							}
							// 填充userFans的关注状态
							if (CollectionUtils.allNotEmpty(userFans)) {
								for (UserInfo userInfo : userFans) {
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

						if (view != null) {
							view.onFansLoaded(userFans, page);
						}
					}

					@Override
					public void onError(Throwable e) {
						if (view != null) {
							view.onFansLoadFailed(page);
							super.onError(e);
						}
					}
				}));
	}

	@Override
	public void followUser(Integer userId) {
		showMessage("正在关注");
		addDisposable(ChatApiFactory.followUser2(RequestData.create()
				.put("targetUserId", userId)
				.buildMap())
				.subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
					@Override
					public void onNext(ResponseData data) {
						if (view != null) {
							view.onFanFollowed(userId);
						}
					}
				}));
	}

}

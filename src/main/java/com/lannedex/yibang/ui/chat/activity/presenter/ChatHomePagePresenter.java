/*
 * Loads another user's chat home page and sends follow or unfollow requests for that user.
 * loadHomePage fetches the profile and share option, then fills display-only fields on the
 * returned UserInfo before the view sees it. It sets a bundled background when none is present,
 * looks up city and district names from their area codes, and turns the numeric follow status into
 * a boolean flag. The follow and unfollow requests show a progress message first and report back
 * through separate view callbacks that carry no payload.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatMinePagePo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatHomePageContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

public class ChatHomePagePresenter extends ChatHomePageContract.Presenter {

    /**
     * On every successful response the view gets onHomePageLoaded while it is attached, with null
     * user and share when the response has no data. A failed request goes only to the observer's
     * own error handling, because onError is not overridden here.
     */
    @Override
    public void loadHomePage(int userId) {
        addDisposable(ChatApiFactory.getChatUserInfo2(RequestData.create()
                .put("userId", userId)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleUserHomePageResponse((ResponseData<ChatMinePagePo>) responseData);
            }

            public void handleUserHomePageResponse(ResponseData<ChatMinePagePo> responseData) {
                if (view != null) {
                    ChatMinePagePo response = responseData.getData();
                    UserInfo chatUser = null;
                    ShareOption chatShare = null;
                    if (response != null) {
                        chatUser = response.getChatUserinfoRep();
                        if (chatUser != null) {
                            // A missing or empty background image is replaced by the URL of the
                            // bundled bg_chat_mine resource.
                            String bgImage = chatUser.getBackgroudImage();
                            if (StringUtils.isEmpty((CharSequence) bgImage)) {
                                chatUser.setBackgroudImage(JoyUtils.getResIconUrl(R.mipmap.bg_chat_mine));
                            }
                            // When AreaConfig cannot resolve a code, the matching name field is
                            // left as it was rather than cleared.
                            Area localCity = AreaConfig.getAreaByCode(chatUser.getLocalCity());
                            if (localCity != null) {
                                chatUser.setLocalCityName(localCity.getAreaName());
                            }
                            Area localDistrict = AreaConfig.getAreaByCode(chatUser.getLocalDistrict());
                            if (localDistrict != null) {
                                chatUser.setLocalDistrictName(localDistrict.getAreaName());
                            }
                            Integer followStatus = chatUser.getFollowStatus();
                            // The flag is reset first, so it is false for any status other than
                            // FOLLOW_STATUS_FOLLOWED, whatever value the object carried before.
                            chatUser.setFollow(false);
                            if (NumberUtils.isEqual((Comparable) followStatus, (Comparable) NumberConfig.FOLLOW_STATUS_FOLLOWED)) {
                                // 已关注
                                chatUser.setFollow(true);
                            }
                        }
                        // The share option is read even when the user part is null, so the view
                        // can receive a share option without a user.
                        chatShare = response.getShareOption();
                    }
                    view.onHomePageLoaded(chatUser, chatShare);
                }
            }
        }));
    }

    /**
     * Always sends a follow request, never an unfollow. The view is told through onUserFollowed
     * only when the request succeeds.
     */
    @Override
    public void followUser(final int userId) {
        // The message is shown before the request is sent; a failure gets only the observer's
        // default handling.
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
                    view.onUserFollowed();
                }
            }
        }));
    }

    /**
     * Sends a cancel-follow request for userId. Success is reported through onUserUnfollowed.
     */
    @Override
    public void unfollowUser(int userId) {
        showMessage("取消关注");
        // Uses the same targetUserId key as the follow request, so the two calls differ only in
        // the endpoint and the view callback.
        addDisposable(ChatApiFactory.cancelFollowUser(RequestData.create()
                .put("targetUserId", userId)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleCancelFollowResponse((ResponseData) responseData);
            }


            public void handleCancelFollowResponse(ResponseData responseData) {
                if (view != null) {
                    view.onUserUnfollowed();
                }
            }
        }));
    }
}

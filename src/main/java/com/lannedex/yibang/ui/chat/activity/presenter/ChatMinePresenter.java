/*
 * Loads the current user's own chat profile page and uploads a new background image. loadMyInfo
 * prepares the returned UserInfo the way the home page does, with a fallback background and area
 * names resolved from codes, but it derives no follow flag. updateBackgroundImage sends only the
 * background field through the user-info update endpoint. On success it hands the same string back
 * to the view, so the view can show it without reloading.
 */
package com.lannedex.yibang.ui.chat.activity.presenter;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatMinePagePo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatMineContract;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

public class ChatMinePresenter extends ChatMineContract.Presenter {

    /**
     * On a response without data the view still gets onMyInfoLoaded, with both arguments null.
     * Network failures are left to the observer's default handling.
     */
    @Override
    public void loadMyInfo(int userId) {
        addDisposable(ChatApiFactory.getChatUserInfo2(RequestData.create()
                .put("userId", userId)
                .buildMap())
        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object responseData) {
                handleMinePageResponse((ResponseData<ChatMinePagePo>) responseData);
            }

            public void handleMinePageResponse(ResponseData<ChatMinePagePo> responseData) {
                if (view != null) {
                    ChatMinePagePo response = responseData.getData();
                    UserInfo chatUser = null;
                    ShareOption chatShare = null;
                    if (response != null) {
                        chatUser = response.getChatUserinfoRep();
                        if (chatUser != null) {
                            String bgImage = chatUser.getBackgroudImage();
                            // A missing or empty background falls back to the bundled bg_chat_mine
                            // image URL.
                            if (StringUtils.isEmpty((CharSequence) bgImage)) {
                                chatUser.setBackgroudImage(JoyUtils.getResIconUrl(R.mipmap.bg_chat_mine));
                            }
                            // City and district names are set only when AreaConfig resolves the
                            // code; otherwise the existing name fields are left as they are.
                            Area localCity = AreaConfig.getAreaByCode(chatUser.getLocalCity());
                            if (localCity != null) {
                                chatUser.setLocalCityName(localCity.getAreaName());
                            }
                            Area localDistrict = AreaConfig.getAreaByCode(chatUser.getLocalDistrict());
                            if (localDistrict != null) {
                                chatUser.setLocalDistrictName(localDistrict.getAreaName());
                            }
                        }
                        // Read whenever data is present, whether or not the user part was null.
                        chatShare = response.getShareOption();
                    }
                    view.onMyInfoLoaded(chatUser, chatShare);
                }
            }
        }));
    }

    /**
     * The parameter is final because the success callback returns this same value to the view, not
     * anything taken from the response.
     */
    @Override
    public void updateBackgroundImage(final String backgroundImage) {
        // The upload message is shown before the request is sent, and the response body is ignored
        // on success.
        showMessage("上传中");
        addDisposable(UserApiFactory.updateUserInfo2(RequestData.create()
                .put("backgroudImage", (Object) backgroundImage)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object responseData) {
                        handleBackgroundUploadResponse((ResponseData) responseData);
                    }

                    public void handleBackgroundUploadResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onBackgroundImageUpdated(backgroundImage);
                        }
                    }
                }));
    }
}

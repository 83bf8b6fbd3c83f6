/*
 * Implements the mine-screen presenter with four independent requests, each registered through
 * addDisposable. Each request reports to the view only while the view field is non-null. Profile
 * data is completed on the client: a default background is filled in, and area codes are resolved
 * to names through AreaConfig before showMinePage. No onError is overridden here, so failed
 * requests only run NetworkErrorDevourObserver's handling, and the view methods are not called.
 */
package com.lannedex.yibang.ui.home.activity.presenter;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.chat.ChatMinePagePo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestUserGroupPo;
import com.lannedex.yibang.ui.chat.api.ChatApiFactory;
import com.lannedex.yibang.ui.home.activity.contract.MineContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MinePresenter extends MineContract.Presenter {

    @Override
    public void loadChatUserInfo(int userId) {

        // The profile is requested by the given userId, so it can be any user's page, not only the
        // signed-in one's.
        Map<String, Object> map = RequestData.create().put("userId", userId).buildMap();
        addDisposable(ChatApiFactory.getChatUserInfo2(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<ChatMinePagePo> response) {

                // Drop the result if the view field is null by the time the response arrives.
                if (null == MinePresenter.this.view) {
                    return;
                }

                // Both start as null and reach showMinePage unchanged when the response has no
                // data.
                UserInfo userInfo = null;
                ShareOption shareOption = null;
                ChatMinePagePo po = response.getData();
                if (po != null) {
                    userInfo = po.getChatUserinfoRep();
                    if (userInfo != null) {
                        // A null or blank background is replaced by the URL of the bundled
                        // bg_chat_mine image, so the view always receives a background value for a
                        // non-null user.
                        if (StringUtils.isNullOrBlank(userInfo.getBackgroudImage())){
                            userInfo.setBackgroudImage(JoyUtils.getResIconUrl(R.mipmap.bg_chat_mine));
                        }
                        // City and district are looked up separately, and a code that AreaConfig
                        // cannot resolve leaves that name unset instead of failing.
                        Area area = AreaConfig.getAreaByCode(userInfo.getLocalCity());
                        if (area != null) {
                            userInfo.setLocalCityName(area.getAreaName());
                        }
                        // area is reused, so the district result replaces the city result, which
                        // was already copied into userInfo.
                        area = AreaConfig.getAreaByCode(userInfo.getLocalDistrict());
                        if (area != null) {
                            userInfo.setLocalDistrictName(area.getAreaName());
                        }
                    }
                    // shareOption is read even when userInfo is null, so the page can show sharing
                    // without a profile.
                    shareOption = po.getShareOption();
                }

                MinePresenter.this.view.showMinePage(userInfo, shareOption);
            }
        }));
    }

    @Override
    public void uploadBackgroundImage(final String backgroundImage) {
        // The "uploading" message is shown before the request starts, and it appears even if the
        // request then fails.
        showMessage("上传中");
        // The image goes out under the key backgroudImage, which matches the spelling of the
        // UserInfo field.
        Map<String, Object> map = RequestData.create().put("backgroudImage", backgroundImage).buildMap();
        addDisposable(UserApiFactory.updateUserInfo2(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            // The response body is ignored, and the view is given the locally held backgroundImage
            // once any response arrives.
            public void handleData(ResponseData response) {

                if (null == MinePresenter.this.view) {
                    return;
                }

                MinePresenter.this.view.showBackgroundImage(backgroundImage);
            }
        }));
    }

    @Override
    public void loadNestGroups() {

        // No parameters are added, so the request relies on whatever RequestData puts in by
        // default.
        Map<String, Object> map = RequestData.create().buildMap();
        addDisposable(NestApiFactory.getUserGroupData2(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<NestUserGroupPo> response) {

                if (null == MinePresenter.this.view) {
                    return;
                }

                // Both stay null when the response has no data, and the view still gets the call.
                NestGroupDo nestGroupDo = null;
                List<NestGroupDo> nestGroupDos = null;
                NestUserGroupPo po = response.getData();
                NestGroupPo ownPo;
                List<NestGroupPo> memberPos;
                if (po != null) {
                    ownPo = po.getOwnGroup();
                    // A missing own group leaves nestGroupDo null while member groups are still
                    // processed.
                    if (ownPo != null) {
                        nestGroupDo = NestConfig.toGroupDo(ownPo);
                    }

                    memberPos = po.getMemeberGroupList();
                    // Member groups are converted only when the list passes allNotEmpty, otherwise
                    // the view gets null.
                    if (CollectionUtils.allNotEmpty(memberPos)) {
                        nestGroupDos = new ArrayList<>();
                        for (int i = 0, size = memberPos.size(); i < size; i++) {
                            nestGroupDos.add(NestConfig.toGroupDo(memberPos.get(i)));
                        }
                    }
                }

                // Called exactly once per successful response, with whatever was converted above.
                MinePresenter.this.view.showNestGroups(nestGroupDo, nestGroupDos);
            }
        }));
    }

    @Override
    public void loadUserInfo() {
        // Sent with an empty parameter set, like loadNestGroups.
        Map<String, Object> map = RequestData.create().buildMap();
        addDisposable(ChatApiFactory.getUserFollowData2(map).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<UserInfo> response) {

                if (null == MinePresenter.this.view) {
                    return;
                }

                UserInfo userInfo = response.getData();
                // Unlike showMinePage, showUserInfo is skipped entirely when the response carries
                // no user.
                if (userInfo != null) {
                    MinePresenter.this.view.showUserInfo(userInfo);
                }
            }
        }));
    }
}

/*
 * Drives the group detail screen: it loads the group with the caller's member record and a short
 * member ranking, and it sends sign-in and join requests, each as its own NestApiFactory call
 * keyed by groupId. Every call subscribes a NetworkErrorDevourObserver and registers it with
 * addDisposable. The loads convert server objects with NestConfig before calling the
 * NestGroupInfoContract view, while sign and join ignore the payload and only report success. No
 * method here overrides onError, so failures of any call reach the view only through the base
 * observer.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestUserPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupInfoContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.response.NestGroupInfoRep;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 窝房间详情presenter
 */
public class NestGroupInfoPresenter extends NestGroupInfoContract.Presenter {

    @Override
    public void loadGroupInfo(int groupId) {
        RequestData requestData = RequestData.create().put("groupId", groupId);
        // This uses the same endpoint, getGroupInfo2, and the same conversion as
        // NestActivePresenter.loadActive, but it reports through showGroupInfo.
        addDisposable(NestApiFactory.getGroupInfo2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<NestGroupInfoRep> responseData) {
                if (view != null) {
                    NestGroupInfoRep nestGroupInfo = responseData.getData();
                    UserInfo userHead = null;
                    ShareOption shareOption = null;
                    NestGroupDo groupDo = null;
                    NestUserDo nestUserDo = null;
                    // With a null payload, all four arguments to showGroupInfo are null.
                    // nestUserDo also stays null when getMemberInfo returns null.
                    if (nestGroupInfo != null) {
                        userHead = nestGroupInfo.getUserHead();
                        shareOption = nestGroupInfo.getShareOption();
                        groupDo = NestConfig.toGroupDo(nestGroupInfo);
                        NestUserPo nestUserPo = nestGroupInfo.getMemberInfo();
                        if (nestUserPo != null) {
                            nestUserDo = NestConfig.toUserDo(nestUserPo);
                        }
                    }
                    view.showGroupInfo(groupDo,nestUserDo,userHead,shareOption);
                }
            }
        }));
    }

    /**
     * Always requests page 1 through buildPagedMap(1, 3), so only that fixed first page reaches
     * showRanking, which receives no page index.
     */
    @Override
    public void loadRanking(int groupId) {
        RequestData requestData = RequestData.create().put("groupId", groupId);
        addDisposable(NestApiFactory.getGroupUserPage2(requestData.buildPagedMap(1, 3)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<PageData<NestUserPo>> responseData) {
                if (view != null) {
                    PageData<NestUserPo> nestPageUserPos = responseData.getData();
                    List<UserInfo> userHeads = null;
                    List<NestUserDo> nestUserDos = null;
                    if (nestPageUserPos != null) {
                        userHeads = nestPageUserPos.getUserHeadList();
                        List<NestUserPo> userPos = nestPageUserPos.getPageRows();

                        // nestUserDos is an empty list when the payload exists but holds no
                        // accepted rows, and null only when the payload is null.
                        nestUserDos = new ArrayList<>();
                        if (CollectionUtils.allNotEmpty(userPos)) {
                            for (NestUserPo userPo : userPos) {
                                nestUserDos.add(NestConfig.toUserDo(userPo));
                            }
                        }
                    }
                    // The converted rows keep the order in which the server returned them, and
                    // userHeads is passed through as received.
                    view.showRanking(userHeads, nestUserDos);
                }
            }
        }));
    }


    /**
     * Sends groupId through NestApiFactory.sign2. Any delivered response calls onSignSuccess,
     * and the payload is never read.
     */
    @Override
    public void sign(int groupId) {
        RequestData requestData = RequestData.create().put("groupId", groupId);
        addDisposable(NestApiFactory.sign2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData responseData) {
                if (view != null) {
                    view.onSignSuccess();
                }
            }
        }));
    }

    @Override
    public void applyJoinGroup(int groupId) {
        // The progress message is shown before the request is built, so it appears even when the
        // join later fails.
        showMessage("加入中");
        RequestData requestData = RequestData.create().put("groupId", groupId);
        addDisposable(NestApiFactory.applyJoinGroup2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData responseData) {
                if (view != null) {
                    // Any delivered response counts as a successful join. A failed join produces
                    // no view callback here, only the base observer's handling.
                    view.onApplySuccess();
                }
            }
        }));
    }
}

/*
 * Loads a nest group's detail and its paged member list through NestApiFactory and hands the
 * results to the NestActiveContract view. Each load builds a RequestData keyed by groupId,
 * subscribes a NetworkErrorDevourObserver made from the current context and view, and passes the
 * subscription to addDisposable. Responses arrive in onNext, are cast to ResponseData, and are
 * converted from server objects into domain objects before the view is called. Neither load
 * overrides onError, so failures reach only the base observer.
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
import com.lannedex.yibang.ui.nest.activity.contract.NestActiveContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.ui.nest.api.response.NestGroupInfoRep;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class NestActivePresenter extends NestActiveContract.Presenter {
    @Override
    public void loadActive(int groupId) {
        RequestData requestData = RequestData.create().put("groupId", groupId);
        // Every observer in these presenters has the same shape. onNext receives a raw Object, so
        // the cast to ResponseData and the generic parameter of handleData are unchecked. A
        // different payload type fails only where getData's result is assigned to its declared
        // type.
        addDisposable(NestApiFactory.getGroupInfo2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<NestGroupInfoRep> responseData) {
                // When view is null the response is dropped before any conversion runs.
                if (view != null) {
                    NestGroupInfoRep rep = responseData.getData();
                    UserInfo userInfo = null;
                    ShareOption shareOption = null;
                    NestGroupDo nestGroup = null;
                    NestUserDo nestUser = null;
                    // A null payload still reaches showGroupDetail, with all four arguments null.
                    // With a payload, the group, user head and share option are filled, but
                    // nestUser stays null when getMemberInfo returns null.
                    if (rep != null) {
                        userInfo = rep.getUserHead();
                        shareOption = rep.getShareOption();
                        nestGroup = NestConfig.toGroupDo(rep);
                        NestUserPo nestUserPo = rep.getMemberInfo();
                        if (nestUserPo != null) {
                            nestUser = NestConfig.toUserDo(nestUserPo);
                        }
                    }
                    view.showGroupDetail(nestGroup, nestUser, userInfo, shareOption);
                }
            }
        }));
    }

    @Override
    public void loadMembers(int groupId, int pageIndex) {
        RequestData requestData = RequestData.create().put("groupId", groupId);
        // buildPagedMap adds the paging entries to the groupId entry, and the same pageIndex is
        // passed back unchanged to showMembers.
        addDisposable(NestApiFactory.getGroupUserPage2(requestData.buildPagedMap(pageIndex)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<PageData<NestUserPo>> responseData) {
                if (view != null) {
                    PageData<NestUserPo> pagePo = responseData.getData();
                    List<UserInfo> userHeads = null;
                    List<NestUserDo> nestUserDos = null;
                    // nestUserDos is null only when the payload is null. When there is a payload
                    // but CollectionUtils.allNotEmpty rejects the rows, it is an empty list, so
                    // the view gets null for no data and an empty list for an empty page.
                    if (pagePo != null) {
                        userHeads = pagePo.getUserHeadList();
                        List<NestUserPo> userPos = pagePo.getPageRows();
                        nestUserDos = new ArrayList<>();
                        if (CollectionUtils.allNotEmpty(userPos)) {
                            for (NestUserPo nestUserPo : userPos) {
                                // Rows go through this class's toUserDo, which copies only four
                                // fields, rather than through NestConfig.
                                nestUserDos.add(toUserDo(nestUserPo));
                            }
                        }
                    }
                    view.showMembers(userHeads, nestUserDos, pageIndex);
                }
            }
        }));
    }

    /**
     * Copies groupId, userId, userActivity and lastSignDay into a new NestUserDo. A null row
     * yields an empty NestUserDo rather than null, so the list passed to showMembers has exactly
     * one entry per row.
     */
    private NestUserDo toUserDo(NestUserPo nestUserPo) {
        NestUserDo nestUserDo = new NestUserDo();
        if (nestUserPo != null) {
            nestUserDo.setGroupId(nestUserPo.getGroupId());
            nestUserDo.setUserId(nestUserPo.getUserId());
            nestUserDo.setUserActivity(nestUserPo.getUserActivity());
            nestUserDo.setLastSignDay(nestUserPo.getLastSignDay());
        }
        return nestUserDo;
    }

    private NestGroupDo toGroupDo(NestGroupInfoRep nestGroupPo) {
        NestGroupDo nestGroupDo = new NestGroupDo();
        nestGroupDo.setGroupId(nestGroupPo.getGroupId());
        nestGroupDo.setGroupName(nestGroupPo.getGroupName());
        nestGroupDo.setGroupDesc(nestGroupPo.getGroupDesc());
        nestGroupDo.setGroupIcon(nestGroupPo.getGroupIcon());
        nestGroupDo.setGroupAttr(nestGroupPo.getGroupAttr());
        nestGroupDo.setGroupPopularity(nestGroupPo.getGroupPopularity());
        nestGroupDo.setGroupContentTotal(nestGroupPo.getGroupContentTotal());
        nestGroupDo.setGroupStatus(nestGroupPo.getGroupStatus());
        nestGroupDo.setCityCode(nestGroupPo.getCityCode());
        nestGroupDo.setDistrictCode(nestGroupPo.getDistrictCode());
        nestGroupDo.setOwnerUserId(nestGroupPo.getOwnerUserId());
        nestGroupDo.setMemberTotal(nestGroupPo.getMemberTotal());
        nestGroupDo.setAuditStatus(nestGroupPo.getAuditStatus());
        nestGroupDo.setAuditOption(nestGroupPo.getAuditOption());
        return nestGroupDo;
    }
}

/*
 * Loads pages of groups for a given groupRole from getUserGroupPage2 and routes each result to one
 * of two NestMineContract view methods. The request carries groupRole plus paging. Rows are
 * converted by a toGroupDo declared inside the observer, and the same groupRole test picks both
 * the success and the failure callback.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.ui.nest.activity.contract.NestMineContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 窝房间-我的
 */
public class NestMinePresenter extends NestMineContract.Presenter {
    /**
     * groupRole and pageIndex are final because the observer reads them after the call returns:
     * groupRole chooses the callback, and pageIndex is passed back to the view.
     */
    @Override
    public void loadGroups(final String groupRole, final Integer pageIndex) {
        RequestData requestData = RequestData.create().put("groupRole", groupRole);
        addDisposable(NestApiFactory.getUserGroupPage2(requestData.buildPagedMap(pageIndex)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<PageData<NestGroupPo>> responseData) {
                if (view != null) {
                    PageData<NestGroupPo> nestGroupPagePo = responseData.getData();
                    List<NestGroupPo> nestGroupPos = null;
                    Integer pageSize = null;
                    if (nestGroupPagePo != null) {
                        nestGroupPos = nestGroupPagePo.getPageRows();
                        pageSize = nestGroupPagePo.getPageSize();
                    }
                    // The list is always created, so the view gets an empty list, never null, for
                    // a missing payload or an empty page. pageSize is null only when the payload
                    // is null.
                    List<NestGroupDo> nestGroupDos = new ArrayList<>();
                    if (CollectionUtils.allNotEmpty(nestGroupPos)) {
                        for (NestGroupPo nestGroupPo : nestGroupPos) {
                            nestGroupDos.add(toGroupDo(nestGroupPo));
                        }
                    }
                    // groupRole is tested for the substring owner before member, so a role
                    // containing both goes to showMyGroups. For example, "owner" calls
                    // showMyGroups and "member" calls showJoinedGroups. A role containing neither
                    // calls no view method, and the loaded page is dropped.
                    if (StringUtils.containsSubstring(groupRole, "owner")) {
                        view.showMyGroups(nestGroupDos, pageIndex, pageSize);
                    } else if (StringUtils.containsSubstring(groupRole, "member")) {
                        view.showJoinedGroups(nestGroupDos, pageIndex, pageSize);
                    }
                }
            }

            // Copies fourteen fields from the row one by one. It reads the row without a null
            // check, so every entry in the page is expected to be non-null.
            private NestGroupDo toGroupDo(NestGroupPo nestGroupPo) {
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

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // The same owner-then-member test chooses the failure callback. For any other
                    // role only super.onError runs, and only while view is non-null.
                    if (StringUtils.containsSubstring(groupRole, "owner")) {
                        view.onLoadOwnedGroupsFailed();
                    } else if (StringUtils.containsSubstring(groupRole, "member")) {
                        view.onLoadJoinedGroupsFailed();
                    }
                    super.onError(e);
                }
            }
        }));
    }
}

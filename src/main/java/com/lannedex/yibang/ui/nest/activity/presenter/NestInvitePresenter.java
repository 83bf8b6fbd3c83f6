/*
 * Lists nearby users who can be invited to a group and sends invitations one user at a time,
 * reporting through the NestInviteContract view. The nearby query carries groupId, whatever
 * putLocation() adds, and the paging from buildPagedMap. Rows are handed to the view unconverted,
 * together with the user heads and page count. Both calls override onError so that the view hears
 * of a failure before the base observer handles it.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.activity.contract.NestInviteContract;
import com.lannedex.yibang.ui.nest.api.NestApiFactory;

import java.util.List;

public class NestInvitePresenter extends NestInviteContract.Presenter {
    @Override
    public void loadNearby(Integer groupId, Integer pageIndex) {
        // putLocation() is chained onto the same builder, so the location values travel in one
        // request with groupId.
        RequestData requestData = RequestData.create().put("groupId", groupId).putLocation();
        addDisposable(NestApiFactory.getNearbyUserPage2(requestData.buildPagedMap(pageIndex)).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<PageData<NestNearbyPeople>> responseData) {
                if (view != null) {
                    PageData<NestNearbyPeople> nestNearbyPeoplePagePo = responseData.getData();
                    List<UserInfo> userHeads = null;
                    List<NestNearbyPeople> nestNearbyPeoples = null;
                    Integer pageCount = null;
                    // With a null payload, the rows, heads and pageCount all reach
                    // showInviteCandidates as null, while pageIndex is still the one requested.
                    if (nestNearbyPeoplePagePo != null) {
                        userHeads = nestNearbyPeoplePagePo.getUserHeadList();
                        // The rows are already NestNearbyPeople domain objects, so no conversion
                        // runs, and the view receives the same list instance that getPageRows
                        // returned.
                        nestNearbyPeoples = nestNearbyPeoplePagePo.getPageRows();
                        // This screen reads getPageCount, whereas the group lists in the other
                        // presenters read getPageSize.
                        pageCount = nestNearbyPeoplePagePo.getPageCount();
                    }
                    view.showInviteCandidates(nestNearbyPeoples, userHeads, pageIndex, pageCount);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    view.onLoadNearbyFailed();
                    super.onError(e);
                }
            }
        }));
    }


    /**
     * Sends one invitation per call. position is never sent; it only comes back through
     * onUserInvited on success, and it is final because the observer reads it.
     */
    @Override
    public void inviteUsers(Integer groupId, Integer userId, final int position) {
        RequestData requestData = RequestData.create().put("groupId", groupId).put("userId", userId);
        addDisposable(NestApiFactory.inviteJoinGroup2(requestData.buildMap()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData responseData) {
                if (view != null) {
                    view.onUserInvited(position);
                }
            }

            @Override
            public void onError(Throwable e) {
                // onInviteFailed receives no position, so the view is not told which row's
                // invitation failed.
                if (view != null) {
                    view.onInviteFailed();
                    super.onError(e);
                }
            }
        }));
    }

}

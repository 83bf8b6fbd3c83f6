/*
 * Loads invitation income in two independent requests through UserApiFactory, with no loading
 * message. One fetches a summary of total profit and invited-user count; the other fetches pages
 * of income flows along with the related users' records. Each result is unwrapped field by field,
 * so a missing body still reaches the view as nulls. Each failure calls its own view error
 * callback before the shared base handling.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.InviterMoneyFlow;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserInviteRep;

import java.math.BigDecimal;
import java.util.List;

public class RelationalIncomePresenter extends RelationalIncomeContract.Presenter {

    @Override
    public void loadInviteSummary() {

        addDisposable(UserApiFactory
                .getInviterInfo2(RequestData.create().buildMap())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInviteRep>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<UserInviteRep> data) {
                        if (view != null) {
                            BigDecimal totalMoney = null;
                            Integer totalNum = null;
                            UserInviteRep rep = data.getData();

                            // A null body passes null for both totals, so the view must accept
                            // nulls.
                            if(rep != null) {
                                totalMoney = rep.getInviteTotalProfit();
                                totalNum = rep.getInviteUserCount();
                            }

                            view.showInviteSummary(totalMoney, totalNum);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view's error callback runs before super.onError, and neither runs
                        // when the view is null.
                        if (view != null) {
                            view.onSummaryLoadError();

                            super.onError(t);
                        }
                    }
                }));
    }

    @Override
    public void loadInviteFlows(final Integer pageNo) {

        addDisposable(UserApiFactory
                .getInviterMoneyFlowPage2(RequestData.create().buildPagedMap(pageNo))
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<InviterMoneyFlow>>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<PageData<InviterMoneyFlow>> data) {
                        if (view != null) {
                            PageData<InviterMoneyFlow> pageData = data.getData();

                            List<InviterMoneyFlow> flowList = null;
                            List<UserInfo> userHeads = null;
                            Integer pageSize = null;

                            // A null page yields a null list, null user records and a null page
                            // size together.
                            if (pageData != null) {
                                userHeads = pageData.getUserHeadList();
                                flowList = pageData.getPageRows();
                                pageSize = pageData.getPageSize();
                            }

                            // pageStart is the page number that was requested, while pageSize
                            // comes from the server's page data.
                            view.showInviteFlows(flowList, userHeads, pageNo, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Same order as the summary: the view callback runs first, then the base
                        // handling, and both are skipped for a null view.
                        if (view != null) {
                            view.onFlowsLoadError();

                            super.onError(t);
                        }
                    }
                }));
    }
}

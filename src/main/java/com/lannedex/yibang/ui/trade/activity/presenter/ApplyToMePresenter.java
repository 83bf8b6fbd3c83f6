/*
 * Drives a list of trade applications made to the current user: it loads them page by page and
 * lets the user accept or reject one. Each action builds a request map with RequestData, sends it
 * through TradeApiFactory and registers the subscription with addDisposable. Replies go to handler
 * methods that convert server objects (Po) into domain objects (Do) before passing them to the
 * view. Every callback first checks that a view is still attached. Failures give the view the page
 * index or list position, so it can restore its state before the base observer handles the error.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ApplyPo;
import com.lannedex.yibang.po.trade.OrderPo;
import com.lannedex.yibang.ui.trade.activity.contract.ApplyToMeContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyToMePresenter extends ApplyToMeContract.Presenter {


    /**
     * pageIndex goes into buildPagedMap for the request and is also passed back to
     * showApplyPageFailed, so the view knows which page to retry or roll back.
     */
    @Override
    public void loadApplyPage(int pageIndex) {
        this.addDisposable(
                TradeApiFactory.getBuyerApplyPage2(
                        RequestData.create().
                                buildPagedMap(pageIndex))
                        .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                            @Override
                            public void onNext(Object o) {
                                // The observer delivers untyped items, so this cast assumes the
                                // endpoint emits a paged ApplyPo response.
                                handleApplyListResult((ResponseData<PageData<ApplyPo>>) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Reporting the failure and handing the error to the base observer
                                // both happen only while a view is attached.
                                if (null != view) {
                                    view.showApplyPageFailed(pageIndex);
                                    super.onError(e);
                                }
                            }
                        })
        );
    }

    /**
     * Calls showApplyList exactly once when a view is attached. A missing page body gives an empty
     * list with a null page number and a null user list. Rows rejected by allNotEmpty give an
     * empty list but keep the page number.
     */
    public void handleApplyListResult(ResponseData<PageData<ApplyPo>> response) {
        if (null == view) {
            return;
        }

        PageData<ApplyPo> data = response.getData();

        List<ApplyDo> applyDoList = new ArrayList<>();

        Integer pageNum = null;
        List<UserInfo> userInfoList = null;
        if (null != data) {
            pageNum = data.getPageNum();
            // User head entries arrive beside the rows and are passed to the view unconverted.
            userInfoList = data.getUserHeadList();
            List<ApplyPo> applyPoList = data.getPageRows();
            if (CollectionUtils.allNotEmpty(applyPoList)) {
                for (ApplyPo applyPo : applyPoList) {
                    applyDoList.add(TradeConfig.toApplyDo(applyPo));
                }
            }
        }

        view.showApplyList(applyDoList, userInfoList, pageNum);
    }

    /**
     * position is the row in the view's list and is only echoed back, so the view can remove that
     * row on success or reset it on failure.
     */
    @Override
    public void rejectApply(final int applyId, final int position) {
        showMessage("正在拒绝申请");
        addDisposable(TradeApiFactory.buyerRefuseApply2(RequestData.create().put("applyTradeId", applyId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleRejectResult((ResponseData) o);
                    }

                    public void handleRejectResult(ResponseData response) {
                        if (view != null) {
                            // The reply body is not read; any successful emission counts as a
                            // completed rejection.
                            view.showApplyRejected(applyId, position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showRejectFailed(position);
                            super.onError(e);
                        }
                    }
                })
        );
    }

    /**
     * Accepting returns an order. The view gets it together with applyId and position, so it can
     * open the order and update the matching row.
     */
    @Override
    public void acceptApply(final int applyId, final int position) {
        showMessage("正在接受申请");
        this.addDisposable(TradeApiFactory.buyerAgreeApply2(RequestData.create().put("applyTradeId", applyId).buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleAcceptResult((ResponseData<OrderPo>) o);
                    }

                    public void handleAcceptResult(ResponseData<OrderPo> response) {
                        if (null == view) {
                            return;
                        }

                        OrderPo orderPo = response.getData();
                        OrderDo orderDo = null;
                        // Without order data the view is still called, with a null order.
                        if (null != orderPo) {
                            orderDo = TradeConfig.toOrderDo(orderPo);
                        }
                        view.showOrderDetail(orderDo, applyId, position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null != view) {
                            view.showAcceptFailed(position);
                            super.onError(e);
                        }
                    }
                })
        );
    }
}

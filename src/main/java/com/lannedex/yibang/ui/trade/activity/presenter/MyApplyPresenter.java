/*
 * Fetches pages of ApplyPo records and cancels single applications through TradeApiFactory, then
 * reports each outcome to the attached view. Both methods build a request map with RequestData,
 * subscribe a NetworkErrorDevourObserver made from the presenter's context and view, and hand the
 * subscription to addDisposable. Each callback reads the presenter's view field and does nothing
 * when it is null, so a response that arrives after the view is gone is dropped. Page results are
 * converted from ApplyPo to ApplyDo before the view sees them.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.config.TradeConfig;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.trade.ApplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.trade.ApplyPo;
import com.lannedex.yibang.ui.trade.activity.contract.MyApplyContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class MyApplyPresenter extends MyApplyContract.Presenter {

    @Override
    public void loadMyApplies(final int pageNum) {
        // buildPagedMap puts the caller's pageNum into the body, and this method adds no check of
        // its own, so any int, including zero or a negative value, is passed on as given.
        addDisposable(TradeApiFactory.getSellerApplyPage2(RequestData.create().buildPagedMap(pageNum))
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<ApplyPo>>>(getContext(), getView()) {
                @Override
                public void onNext(ResponseData<PageData<ApplyPo>> data) {
                    if(MyApplyPresenter.this.view != null) {
                        // These stay null when the response has no data, so the view then receives
                        // an empty list together with a null user list and a null page number.
                        Integer resultPageNum = null;
                        List<UserInfo> userInfoList = null;
                        PageData<ApplyPo> pageData = data.getData();
                        List<ApplyDo> applyList = new ArrayList<>();
                        if(pageData != null) {
                            resultPageNum = pageData.getPageNum();
                            userInfoList = pageData.getUserHeadList();
                            List<ApplyPo> rows = pageData.getPageRows();
                            // Rows are converted only when allNotEmpty passes; otherwise applyList
                            // stays empty but is never null. Three ApplyPo rows give three ApplyDo
                            // in the same order.
                            if(CollectionUtils.allNotEmpty(rows)) {
                                for(ApplyPo applyPo : rows) {
                                    applyList.add(TradeConfig.toApplyDo(applyPo));
                                }
                            }
                        }

                        // Runs even for an empty page, and the page number passed here comes from
                        // the server, so it can differ from the one requested.
                        MyApplyPresenter.this.view.showMyApplies(applyList, userInfoList, resultPageNum);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // super.onError runs only while the view is attached, so a detached screen
                    // gets no error handling at all. showApplyPageFailed receives the requested
                    // pageNum, not one from the server.
                    if(MyApplyPresenter.this.view != null) {
                        MyApplyPresenter.this.view.showApplyPageFailed(pageNum);
                        super.onError(e);
                    }
                }
            }));
    }

    @Override
    public void cancelApply(final int applyTradeId, final int position) {
        // The progress message is shown before the cancel request is built or subscribed.
        showMessage("正在取消申请");
        // Only applyTradeId goes to the server; position stays local so the view can find the list
        // row again.
        addDisposable(TradeApiFactory.sellerCancelApply2(RequestData.create().put("applyTradeId", applyTradeId).buildMap())
            .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                @Override
                public void onNext(ResponseData data) {
                    if(MyApplyPresenter.this.view != null) {
                        // The response body is ignored; success alone triggers showCancelResult
                        // with the same id and row index.
                        MyApplyPresenter.this.view.showCancelResult(applyTradeId, position);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // showCancelFailed(position) runs before the shared error handling in
                    // super.onError.
                    if(MyApplyPresenter.this.view != null) {
                        MyApplyPresenter.this.view.showCancelFailed(position);
                        super.onError(e);
                    }
                }
            }));
    }
}

/*
 * Requests one page of money flow records from the API service, filtered by type, and passes the
 * result to the attached view. Responses pass through NetwokAppErrorFunction.throwOnAppError()
 * before reaching the observer. Successful data is unpacked into rows, user list, page number and
 * size; failures go to onError. The subscription is registered through addDisposable.
 */
package com.lannedex.yibang.ui.profile.fragment.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;

import java.util.List;
import java.util.Map;

public class BalanceDetailsPresenter extends BalanceDetailContract.Presenter {
    @Override
    public void loadBalanceDetail(Integer pageNum,String type) {

        // Puts the type under moneyFlowType and adds the paging fields that buildPagedMap produces
        // for the given page.
        Map<String, Object> map = RequestData.create()
                .put("moneyFlowType", type)
                .buildPagedMap(pageNum);
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getBalanceDetail(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<PageData<UserMoneyFlow>>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<PageData<UserMoneyFlow>> response) {
                        // The view may have gone away before the response arrives, so each
                        // callback checks for it first.
                        if (BalanceDetailsPresenter.this.view != null) {
                            PageData<UserMoneyFlow> data = response.getData();
                            List<UserMoneyFlow> pageRows = null;
                            List<UserInfo> userHeadList = null;
                            Integer pageNum = null;
                            Integer pageSize = null;
                            // A response with no data body still reaches the view, with all four
                            // values null. The fragment then turns the null rows into an empty
                            // list.
                            if (data != null) {
                                pageRows = data.getPageRows();
                                userHeadList = data.getUserHeadList();
                                pageNum = data.getPageNum();
                                pageSize = data.getPageSize();
                            }
                            BalanceDetailsPresenter.this.view.showBalanceDetail(pageRows, userHeadList, pageNum, pageSize);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (BalanceDetailsPresenter.this.view != null) {
                            BalanceDetailsPresenter.this.view.showError();
                            // The base observer's error handling runs only while a view is
                            // attached, and only after the error state is shown.
                            super.onError(e);
                        }

                    }
                }));
    }
}

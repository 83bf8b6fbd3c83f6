/*
 * Loads one page of evaluations for a user and passes the rows, user heads and paging values to
 * the view, or calls showEvaluateError on failure. The request holds userId plus the paging added
 * by buildPagedMap(page). The response goes through NetwokAppErrorFunction.throwOnAppError()
 * before the NetworkErrorDevourObserver, which is registered with addDisposable.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.user.UserAllEvalModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;
import java.util.Map;

public class UserEvaluatePresenter extends UserEvaluateContract.Presenter {

    @Override
    public void loadEvaluates(Integer userId, Integer page) {
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userId", userId)
                .buildPagedMap(page);
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserAllEval(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<UserAllEvalModel>(getContext(), getView()) {
                    @Override
                    public void onNext(UserAllEvalModel result) {
                        this.handleEvaluates(result);
                    }

                    public void handleEvaluates(UserAllEvalModel result) {
                        UserAllEvalModel.UserAllEvalData data = result.getData();
                        // When there is no data the view still gets a call, with the requested
                        // page number and a page size of 0. For example, page 3 gives
                        // showEvaluates(null, null, 3, 0).
                        if (data == null) {
                            view.showEvaluates(null, null, page, 0);
                            return;
                        }
                        List<Evaluate> pageRows = data.getPageRows();
                        List<UserInfo> userHeadList = data.getUserHeadList();
                        // When data is present, the page number and size come from the response
                        // rather than from the requested page.
                        Integer pageNum = data.getPageNum();
                        Integer pageSize = data.getPageSize();
                        view.showEvaluates(pageRows, userHeadList, pageNum, pageSize);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showEvaluateError();
                            super.onError(e);
                        }
                    }
                }));
    }
}

/*
 * Submits the user's good-at value and loads the saved list of good-at categories. Both calls
 * build a request map, pass the API response through NetwokAppErrorFunction.throwOnAppError() and
 * subscribe a NetworkErrorDevourObserver registered with addDisposable. Submitting only confirms
 * to the view, while loading hands the view the list.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.user.UserInterestModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.List;
import java.util.Map;

public class UserGoodAtPresenter extends UserGoodAtContract.Presenter {

    @Override
    public void submitGoodAt(String goodAt) {
        showMessage("提交中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("interestServiceCategory", (Object) goodAt)
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .userGoodAt(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleSubmitResponse(responseData);
                    }
                    // Any onNext counts as success; the response body is not read.
                    public void handleSubmitResponse(ResponseData responseData) {
                        view.onGoodAtSubmitted();
                    }
                }));
    }


    @Override
    public void loadGoodAt() {
        //1.构建参数
        showMessage("加载中");
        Map<String, Object> data = RequestData.create()
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserGoodAt(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<UserInterestModel>(getContext(), getView()) {
                    @Override
                    public void onNext(UserInterestModel result) {
                        this.handleGoodAt(result);
                    }
                    public void handleGoodAt(UserInterestModel result) {
                        UserInterestModel.UserInterestData data = result.getData();
                        // A response without data ends here and the view gets no call, so it keeps
                        // what it showed before. If the data object exists but its list is null,
                        // that null still reaches showGoodAt.
                        if (data == null) {
                            return;
                        }
                        List<String> goodAt = data.getInterestServiceCategory();
                        view.showGoodAt(goodAt);
                    }
                }));
    }
}

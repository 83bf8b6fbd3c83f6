/*
 * Changes the user's nickname and tells the view the new name on success. The request map holds
 * only userNickName. It goes to changeUserInfo through NetwokAppErrorFunction.throwOnAppError(),
 * and the subscription of a NetworkErrorDevourObserver is registered with addDisposable.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class UserNamePresenter extends UserNameContract.Presenter {

    @Override
    public void updateNickName(String nickName) {
        showMessage("提交中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userNickName", (Object) nickName)
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .changeUserInfo(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleNickNameResponse(responseData);
                    }
                    // The response body is not read; the view receives the nickName argument
                    // captured from updateNickName. Nothing runs when the view is gone.
                    public void handleNickNameResponse(ResponseData responseData) {
                        if (view != null) {
                            view.onNickNameUpdated(nickName);
                        }
                    }
                }));
    }
}

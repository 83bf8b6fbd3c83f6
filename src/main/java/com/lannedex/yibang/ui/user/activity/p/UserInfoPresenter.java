/*
 * Loads the current user's profile and saves edits to it: head icon, sex, or a map of fields.
 * Every method shows a status message first and subscribes a NetworkErrorDevourObserver whose
 * subscription goes to addDisposable. The first three methods call the API service through
 * NetwokAppErrorFunction.throwOnAppError(), and head icon and sex both go to changeUserInfo with
 * one key each. uploadUserInfo instead hands its map to UserApiFactory.updateUserInfo2. After each
 * edit the view is told the value that was sent, not one read back from the server.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.user.api.UserApiFactory;

import java.util.Map;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    @Override
    public void loadUserInfo() {
        showMessage("加载中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getUserInfo(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<UserInfo> responseData) {
                        this.handleUserInfo(responseData);
                    }

                    // Unlike the edit handlers, this one calls the view only when the response
                    // carries a user. A response without data leaves the screen unchanged.
                    public void handleUserInfo(ResponseData<UserInfo> responseData) {
                        if (view == null) {
                            return;
                        }
                        UserInfo user = responseData.getData();
                        if (user != null) {
                            view.showUserInfo(user);
                        }
                    }
                }));
    }

    @Override
    public void updateHeadIcon(String headIcon) {
        showMessage("上传中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userHeadIcon", (Object) headIcon)
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .changeUserInfo(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleHeadIconResponse(responseData);
                    }
                    public void handleHeadIconResponse(ResponseData responseData) {
                        if (view == null) {
                            return;
                        }
                        view.onHeadIconUpdated(headIcon);
                    }
                }));
    }

    @Override
    public void updateSex(Integer sex) {
        showMessage("上传中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("userSex", sex)
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .changeUserInfo(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleSexResponse(responseData);
                    }

                    public void handleSexResponse(ResponseData responseData) {
                        if (view == null) {
                            return;
                        }
                        view.onSexUpdated(sex);
                    }
                }));
    }

    @Override
    public void uploadUserInfo(Map<String, Object> params) {
        showMessage("上传中");
        // The Observable comes straight from UserApiFactory.updateUserInfo2, with no
        // throwOnAppError step in this method. The params map is sent as the caller built it.
        addDisposable(UserApiFactory.updateUserInfo2(params)
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleUploadResponse(responseData);
                    }
                    public void handleUploadResponse(ResponseData responseData) {
                        if (view == null) {
                            return;
                        }
                        // Passes back the same map reference that was sent, so the view sees
                        // exactly the submitted keys. The response body is not read.
                        view.onUserInfoUpdated(params);
                    }
                }));
    }
}

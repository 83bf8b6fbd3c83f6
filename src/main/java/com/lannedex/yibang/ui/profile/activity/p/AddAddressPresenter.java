/*
 * Runs the network calls behind the add and edit address screen. Each action builds a parameter
 * map with RequestData and calls the shared API service. NetwokAppErrorFunction turns
 * application-level error responses into stream errors. Each call subscribes with a
 * NetworkErrorDevourObserver whose subscription is registered through addDisposable. Results reach
 * the view only while it is non-null. Add and edit also report failures to the view before the
 * observer's inherited error handling.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.Map;

public class AddAddressPresenter extends AddAddressContract.Presenter {

    @Override
    public void addAddress(UserAddress addressRequest) {
        showMessage("提交中");
        // The address object's fields are turned into the request map by createFromObject.
        Map<String, Object> map = RequestData.createFromObject(addressRequest).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .addAddress(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData data) {
                        if (view != null) {
                            view.onAddSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // The view's error callback runs before the inherited handling, and
                            // both are skipped once the view is detached.
                            view.onAddError();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void editAddress(UserAddress addressRequest) {
        showMessage("提交中");
        // On top of the object's own fields, name, phone and area code are also put under the keys
        // userName, userPhone and areaCode.
        Map<String, Object> map = RequestData.createFromObject(addressRequest)
                .put("userName", addressRequest.getAddressUserName())
                .put("userPhone", addressRequest.getAddressUserPhone())
                .put("areaCode", addressRequest.getAddressAreaCode())
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .editAddress(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData data) {
                        if (view != null) {
                            view.onEditSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onEditError();
                            super.onError(e);
                        }
                    }
                })
        );
    }

    @Override
    public void loadAddress(Integer addressId) {
        // Shows a loading message before the request is sent.
        showMessage("加载中");
        Map<String, Object> map = RequestData.create()
                .put("addressId", addressId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getAddress(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserAddress>>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData<UserAddress> data) {
                        // A null response body is ignored, but showAddress can still receive null
                        // when the body holds no address.
                        if (view != null && data != null) {
                            view.showAddress(data.getData());
                        }
                    }
                })
        );
    }

    /**
     * 查询认证状态
     */
    @Override
    public void loadAttestationStatus() {
        // No parameters of its own are added, and unlike the other calls here no progress message
        // is shown.
        Map<String, Object> map = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .attestationStatus(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserInfo>>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData<UserInfo> data) {
                        if (view != null) {
                            UserInfo info = data.getData();
                            // Nothing reaches the view when the response carries no user info.
                            if (info != null) {
                                view.showUserInfo(info);
                            }
                        }
                    }
                })
        );
    }

}

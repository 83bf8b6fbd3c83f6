/*
 * Loads the user's address list and sends delete and set-default requests for one address, then
 * tells the view the result. Each method shows a status message, builds a request map and passes
 * the API call through NetwokAppErrorFunction.throwOnAppError(). It then subscribes a
 * NetworkErrorDevourObserver registered with addDisposable. Delete and set-default take both an
 * addressId, which is sent to the server, and a list position, which stays on the client and is
 * echoed back to the view.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.ui.user.api.response.UserAddressRep;

import java.util.List;
import java.util.Map;

public class UserAddressPresenter extends UserAddressContract.Presenter {


    @Override
    public void loadAddresses() {
        showMessage("加载中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .buildMap();
        //2.发送请求
        addDisposable(NetWorkManager.getInstance().getApiService()
                .getMyAddress(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserAddressRep>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<UserAddressRep> responseData) {
                        this.handleAddresses(responseData);
                    }

                    // A missing view stops the call before any lookup. A response with no data
                    // still reaches the view, as a null list, so showAddresses must accept null.
                    public void handleAddresses(ResponseData<UserAddressRep> responseData) {
                        if (view == null) {
                            return;
                        }
                        List<UserAddress> addresses = null;
                        UserAddressRep data = responseData.getData();
                        if (data != null) {
                            addresses = data.getUserAddressList();
                        }
                        view.showAddresses(addresses);
                    }
                }));
    }

    /**
     * Only addressId goes to the server. position is captured by the observer and returned through
     * onAddressDeleted, so it must still match the displayed list when the reply arrives.
     */
    @Override
    public void deleteAddress(int addressId, int position) {
        showMessage("删除中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("addressId", addressId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .deleteAddress(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleDeleteResponse(responseData);
                    }

                    // The response body is not read; any onNext counts as a successful delete.
                    public void handleDeleteResponse(ResponseData responseData) {
                        if (view == null) {
                            return;
                        }
                        view.onAddressDeleted(position);
                    }
                }));
    }

    /**
     * Follows the same flow as deleteAddress but calls setDefaultAddress. The view learns which
     * list position became the default, but it receives no new list.
     */
    @Override
    public void setDefaultAddress(int addressId, int position) {
        showMessage("提交中");
        //1.构建参数
        Map<String, Object> data = RequestData.create()
                .put("addressId", addressId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .setDefaultAddress(data)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData responseData) {
                        this.handleSetDefaultResponse(responseData);
                    }

                    // Ignores the response body, as handleDeleteResponse does, and echoes the
                    // captured position.
                    public void handleSetDefaultResponse(ResponseData responseData) {
                        if (view == null) {
                            return;
                        }
                        view.onDefaultAddressSet(position);
                    }
                }));
    }
}

/*
 * Fetches the latest client version for Android and passes it to the main view. Every response
 * goes through NetwokAppErrorFunction.throwOnAppError before it reaches the observer. Only a
 * response whose code is 0 reaches showClientVersion. Errors are left to
 * NetworkErrorDevourObserver because onError is not overridden.
 */
package com.lannedex.yibang.ui.home.activity.presenter;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.base.ClientVersion;
import com.lannedex.yibang.ui.home.activity.contract.MainContract;

import java.util.Map;

public class MainPresenter extends MainContract.Presenter {

    @Override
    public void loadClientVersion() {

        // clientType is fixed to "android", so the server is always asked for the Android release.
        Map<String, Object> map = RequestData.create().put("clientType", "android").buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getLatestVersion(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<ClientVersion> response) {
                        // Skip when the view field has been cleared before the response arrives.
                        if (null == MainPresenter.this.view) {
                            return;
                        }

                        // Responses with any code other than 0 are dropped without telling the
                        // view.
                        if (response.getCode() == 0) {
                            ClientVersion clientVersion = response.getData();
                            MainPresenter.this.view.showClientVersion(clientVersion);
                        }
                    }
                }));
    }
}

/*
 * Submits a RealAuthRequest to the verification endpoint after showing a submitting message. The
 * request object's fields become the request parameters. Success calls onAttestationSuccess. A
 * stream error, including an application error raised through NetwokAppErrorFunction, calls
 * onAttestationError before the inherited handling. Both happen only while a view is attached.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.auth.RealAuthRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.util.Map;

public class GoAttestationPresenter extends GoAttestationContract.Presenter {

    @Override
    public void submitAttestation(RealAuthRequest authRequest) {
        showMessage("提交中");
        Map<String, Object> map = RequestData.createFromObject(authRequest).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .attestation(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void handleResponse(ResponseData baseData) {
                        if (view != null) {
                            view.onAttestationSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.onAttestationError();
                            // The inherited error handling runs only after the view was told, and
                            // not at all once the view is detached.
                            super.onError(e);
                        }
                    }
                })
        );
    }

}

/*
 * Opens an envelope on the server and maps the outcome to the view. submit fills in the district
 * from preferences, adds location and sends the request. App errors are routed through
 * throwOnAppError into onError, where two response codes get their own view states before the
 * generic error path.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class EnvelopeOpenPresenter extends EnvelopeOpenContract.Presenter {
    @Override
    public void submit(EnvelopeRequest orderRequest) {
        showLoading();
        // Overwrites any district already set on the request with the stored location district
        // code.
        orderRequest.setGiftDistrict(Utils.getPreference().getString("locationDistrictCode"));
        Map<String, Object> params = RequestData.createFromObject(orderRequest)
                .putLocation()
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService()
                .openEnvelope(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<EnvelopeDetailResponse>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<EnvelopeDetailResponse> response) {
                        if (EnvelopeOpenPresenter.this.view != null) {
                            EnvelopeDetailResponse detail = response.getData();
                            EnvelopeOpenPresenter.this.view.showDetail(detail);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // With no view attached, the error is dropped and no base handling runs.
                        if (EnvelopeOpenPresenter.this.view != null) {
                            if (e instanceof YiBangErrorException) {
                                int responseCode = ((YiBangErrorException) e).getResponseCode();
                                // 4106: shown as a result without details
                                if (NumberUtils.isEqual(responseCode, 4106)) {
                                    // The return skips both the base error handling and
                                    // showLoadError, so for code 4106 the view receives a null
                                    // detail instead of an error.
                                    EnvelopeOpenPresenter.this.view.showDetail(null);
                                    return;
                                }
                                // 4121: the envelope can no longer be opened
                                if (NumberUtils.isEqual(responseCode, 4121)) {
                                    // Loading is hidden explicitly before the unavailable notice,
                                    // since the return below skips the base handler and
                                    // showLoadError.
                                    hideLoading();
                                    EnvelopeOpenPresenter.this.view.showEnvelopeUnavailable();
                                    return;
                                }
                            }
                            // Any other error, including one that is not a YiBangErrorException,
                            // gets the base handling first and then showLoadError.
                            super.onError(e);
                            EnvelopeOpenPresenter.this.view.showLoadError();
                        }
                    }
                }));
    }
}

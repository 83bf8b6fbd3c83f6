/*
 * Runs the two Sesame Credit calls against the API service. requestCertify wraps the name and card
 * number in a SesameCreditRequest and calls getCertifyUrl, while loadCertifyResult sends a request
 * supplied by the caller to getCertifyResult. Both show a progress message first, pass replies
 * through NetwokAppErrorFunction.throwOnAppError, and hand the SesameCredit body to the view.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.user.SesameCreditRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.user.SesameCredit;

import java.util.Map;

public class SesameCreditPresenter extends SesameCreditContract.Presenter {

    @Override
    public void requestCertify(String realName, String cardNo) {
        showMessage("正在提交");
        // Only realName and cardNo are set here; the other SesameCreditRequest fields stay at
        // their defaults.
        SesameCreditRequest request = new SesameCreditRequest();
        request.setRealName(realName);
        request.setCardNo(cardNo);
        RequestData requestData = RequestData.createFromObject(request, true);

        Map<String, Object> reqMap = requestData.buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getCertifyUrl(reqMap).flatMap(NetwokAppErrorFunction.<ResponseData<SesameCredit>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<SesameCredit>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<SesameCredit> data) {
                        if (view != null) {
                            SesameCredit sesameCredit = data.getData();
                            // The body goes to the view even when it is null, so showCertifyUrl
                            // has to handle a null SesameCredit.
                            view.showCertifyUrl(sesameCredit);
                        }
                    }
                }));
    }

    @Override
    public void loadCertifyResult(SesameCreditRequest request) {
        showMessage("获取认证状态");
        // The request is passed in rather than built here, so the caller decides which fields
        // identify the certification to check.
        RequestData requestData = RequestData.createFromObject(request, true);

        Map<String, Object> reqMap = requestData.buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService()
                .getCertifyResult(reqMap).flatMap(NetwokAppErrorFunction.<ResponseData<SesameCredit>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<SesameCredit>>(getContext(), getView()) {
                    @Override
                    public void onResponse(ResponseData<SesameCredit> data) {
                        if (view != null) {
                            SesameCredit sesameCredit = data.getData();
                            // As with the certify URL, a null body reaches showCertifyResult
                            // unchanged.
                            view.showCertifyResult(sesameCredit);
                        }
                    }
                }));
    }
}

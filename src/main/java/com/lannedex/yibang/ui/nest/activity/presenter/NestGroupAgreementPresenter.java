/*
 * Fetches a static text page by key through BaseApiFactory and shows its content as an agreement
 * on the NestGroupAgreementContract view. The response stream passes through
 * NetwokAppErrorFunction.throwOnAppError() before reaching the observer, so anything that function
 * raises arrives in onError. There the view is told the load failed before the base observer
 * handles the error.
 */
package com.lannedex.yibang.ui.nest.activity.presenter;

import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.base.api.BaseApiFactory;
import com.lannedex.yibang.ui.gift.api.response.StaticRep;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupAgreementContract;

public class NestGroupAgreementPresenter extends NestGroupAgreementContract.Presenter {
    @Override
    public void loadAgreement(String pageKey) {
        RequestData requestData = RequestData.create().put("pageKey", pageKey);
        // flatMap places throwOnAppError between the network call and the observer, so onNext only
        // sees what that function emits.
        addDisposable(BaseApiFactory.getStaticContent2(requestData.buildMap()).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {

            @Override
            public void onNext(Object o) {
                handleData((ResponseData) o);
            }

            public void handleData(ResponseData<StaticRep> responseData) {
                if (view != null) {
                    StaticRep staticRep = responseData.getData();
                    String agreementContent = null;
                    // A null payload and a null page content both reach showAgreement as null.
                    if (staticRep != null) {
                        agreementContent = staticRep.getPageContent();
                    }
                    view.showAgreement(agreementContent);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Neither onAgreementLoadFailed nor super.onError runs when view is null.
                if (view != null){
                    view.onAgreementLoadFailed();
                    super.onError(e);
                }
            }
        }));

    }
}

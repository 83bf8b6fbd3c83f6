/*
 * Sends a DraftRequest to the server as a new user draft and tells the view when the call
 * succeeds.
 */
package com.lannedex.yibang.ui.trade.activity.presenter;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.trade.activity.contract.PublishResultContract;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;

public class PublishResultPresenter extends PublishResultContract.Presenter {

    @Override
    public void submitDraft(DraftRequest draft) {

        // createFromObject turns the draft's fields into the body map; with no onError override
        // here, failures go only to NetworkErrorDevourObserver's own handling.
        addDisposable(TradeApiFactory.addUserDraft2(RequestData.createFromObject(draft).buildMap()).subscribeWith(new
           NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
            @Override
            public void onNext(ResponseData data) {
                // showResult gets no data, because the response payload is never read.
                if (PublishResultPresenter.this.view != null) {
                    PublishResultPresenter.this.view.showResult();
                }
            }
        }));
    }
}

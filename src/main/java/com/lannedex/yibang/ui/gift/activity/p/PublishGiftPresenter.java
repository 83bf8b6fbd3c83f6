/*
 * Serves the publish-gift screen through three independent requests: a bonus list, the details of
 * one gift, and payment of an envelope order. Each builds a parameter map with RequestData, calls
 * the shared API service, turns app-level error replies into stream errors, and delivers results
 * to the view from a NetworkErrorDevourObserver registered with addDisposable. View callbacks run
 * only while the view is present.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.ui.gift.api.response.GiftBonusRep;

import java.util.List;
import java.util.Map;

public class PublishGiftPresenter extends PublishGiftContract.Presenter {

    @Override
    public void payEnvelope(EnvelopeRequest envelopeRequest) {
        showLoading();
        // The map is built from the fields of the EnvelopeRequest object, and then the location
        // fields are added on top.
        Map<String,Object> map = RequestData.createFromObject(envelopeRequest).putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().payEnvelopeOrder(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData o) {
                        onPayEnvelopeResponse(o);
                    }

                    // The reply body is not read; reaching onNext is itself the success signal.
                    public void onPayEnvelopeResponse(ResponseData<Object> response) {
                        if (view != null){
                            view.showPublishSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Here the base observer handles the error before the view is told, and
                        // super.onError runs even when the view is gone.
                        super.onError(throwable);
                        if (view != null){
                            view.showPublishError();
                        }

                    }
                }));
    }

    @Override
    public void loadBonusList() {
        // The bonus list loads without showLoading and without an onError override, so failures go
        // only to the base observer.
        Map<String,Object> map = RequestData.create().putLocation().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getBonusList(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith((new NetworkErrorDevourObserver<ResponseData<GiftBonusRep>>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData<GiftBonusRep> o) {
                        onBonusListResponse(o);
                    }

                    public void onBonusListResponse(ResponseData<GiftBonusRep> response) {
                        if (view != null){
                            GiftBonusRep giftBonusRep = response.getData();
                            // A missing data body yields a null list, which is passed to
                            // showBonusList unchanged.
                            List<GiftBonus> giftBonusList = null;
                            if (giftBonusRep != null){
                                giftBonusList = giftBonusRep.getGiftBonusList();
                            }
                            view.showBonusList(giftBonusList);
                        }
                    }
                })));
    }

    @Override
    public void loadGiftInfo(Integer giftId) {
        showLoading();
        // Unlike the other two requests, this map carries no location fields, only giftId.
        Map<String,Object> map = RequestData.create().put("giftId",giftId).buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftInfo(map)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<Gift>>(getContext(), getView()){
                    @Override
                    public void onNext(ResponseData<Gift> o) {
                        onGiftInfoResponse(o);
                    }

                    public void onGiftInfoResponse(ResponseData<Gift> response) {
                        if (view != null){
                            Gift gift = response.getData();
                            // The gift is null when the reply carries no data, and it is forwarded
                            // without a check.
                            view.showGift(gift);
                        }
                    }
                }));
    }

}

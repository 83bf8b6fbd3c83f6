/*
 * Serves the gift receive screen with three independent requests: a page of receive records, the
 * basic gift and the gift detail. Each builds its parameters around the gift id and passes the
 * call through NetwokAppErrorFunction.throwOnAppError(). handleData unpacks the data only while
 * the view is attached. None of them overrides onError, so failures reach only the base observer's
 * handling.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.evaluate.EnvelopeDetailResponse;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftReceive;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class GiftReceivePresenter extends GiftReceiveContract.Presenter {

    @Override
    public void loadReceiveRecords(Integer pageNum, Integer giftId) {
        // buildPagedMap takes the requested page, but the page number shown back to the view is
        // the one in the response.
        Map<String, Object> params = RequestData.create()
                .put("giftId", giftId)
                .buildPagedMap(pageNum);

        addDisposable(NetWorkManager.getInstance().getApiService().getReceiveRecordList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<PageData<GiftReceive>> response) {
                        if (view != null) {
                            List<GiftReceive> records = null;
                            List<UserInfo> avatars = null;
                            // This local shadows the pageNum argument, so the view receives the
                            // server's page number, or null when there is no data.
                            Integer pageNum = null;
                            PageData<GiftReceive> data = response.getData();
                            if (data != null) {
                                records = data.getPageRows();
                                avatars = data.getUserHeadList();
                                pageNum = data.getPageNum();
                            }
                            // The view takes records, page number and avatars in that order, which
                            // differs from the order they are read above.
                            view.showReceiveRecords(records, pageNum, avatars);
                        }
                    }
                }));
    }

    @Override
    public void loadGift(Integer giftId) {
        Map<String, Object> params = RequestData.create()
                .put("giftId", giftId)
                .buildMap();

        // getGiftInfo returns the gift itself as data, not wrapped in a detail response.
        addDisposable(NetWorkManager.getInstance().getApiService().getGiftInfo(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<Gift> response) {
                        if (view != null) {
                            // The gift is passed on as is, including null when the response has no
                            // data.
                            Gift gift = response.getData();
                            view.showGift(gift);
                        }
                    }
                }));
    }

    @Override
    public void loadGiftDetail(Integer giftId) {
        // The detail request matches GiftDetailPresenter.loadGiftDetail, with the gift id and
        // location.
        Map<String, Object> params = RequestData.create()
                .put("giftId", giftId)
                .putLocation()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getGiftDetail(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<EnvelopeDetailResponse> response) {
                        if (view != null) {
                            EnvelopeDetailResponse envelopeResponse = response.getData();
                            UserInfo userHead = null;
                            BigDecimal giftAmount = null;
                            Gift giftDetail = null;
                            // Without data, user, amount and gift all reach the view as null.
                            if (envelopeResponse != null) {
                                userHead = envelopeResponse.getGiftUserHead();
                                giftAmount = envelopeResponse.getGiftAmount();
                                giftDetail = envelopeResponse.getGiftDetail();
                            }
                            // Any ShareOption in the response is not read, because this view's
                            // showGiftDetail takes only three values.
                            view.showGiftDetail(userHead, giftDetail, giftAmount);
                        }
                    }
                }));
    }
}

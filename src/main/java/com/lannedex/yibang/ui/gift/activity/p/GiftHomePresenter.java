/*
 * Feeds the gift home screen from three independent requests: the gift list, the scrolling notices
 * and the bonus list. Each is sent with the device location and unpacked into its own view
 * callback. Each observer ignores responses once the view is gone and passes null lists to the
 * view when the response carries no data. Only the gift list request overrides onError, so it
 * alone gives the view a dedicated failure callback; the other two rely on the base observer.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.domain.gift.GiftScroll;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.gift.api.response.GiftBonusRep;
import com.lannedex.yibang.ui.gift.api.response.GiftRep;
import com.lannedex.yibang.ui.gift.api.response.GiftSrollRep;

import java.util.List;
import java.util.Map;

public class GiftHomePresenter extends GiftContract.Presenter {

    @Override
    public void loadGiftList() {
        showLoading();

        // The district code stored under the locationDistrictCode preference is set on an
        // EnvelopeRequest. createFromObject turns that request into the starting parameter map
        // before location is added.
        EnvelopeRequest request=new EnvelopeRequest();
        request.setGiftDistrict(Utils.getPreference().getString("locationDistrictCode"));
        Map<String, Object> params = RequestData.createFromObject(request)
                .putLocation()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getGiftList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<GiftRep> response) {
                        if (view != null) {
                            List<Gift> giftList = null;
                            List<UserInfo> userHeadList = null;
                            GiftRep data = response.getData();
                            if (data != null) {
                                // Gifts and their users' avatars come from the same GiftRep, so
                                // both are null together when data is missing.
                                giftList = data.getGiftList();
                                userHeadList = data.getUserHeadList();
                            }
                            view.showGiftList(giftList, userHeadList);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Base error handling runs first, then the view switches to its gift list
                        // error state if it is still attached.
                        super.onError(throwable);
                        if (view != null) {
                            view.showGiftListError();
                        }
                    }
                }));
    }

    @Override
    public void loadScrollList() {
        // Only location is sent, and this request calls no showLoading, unlike the other two.
        Map<String, Object> params = RequestData.create()
                .putLocation()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getGiftScrollList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<GiftSrollRep> response) {
                        if (view != null) {
                            List<GiftScroll> scrollList = null;
                            GiftSrollRep data = response.getData();
                            if (data != null) {
                                scrollList = data.getHxNoticeList();
                            }
                            // A response without data reaches the view as a null list.
                            view.showScrollList(scrollList);
                        }
                    }
                }));
    }

    @Override
    public void loadBonusList() {
        // Loading is shown here, but with no onError override a failure is reported only through
        // the base observer.
        showLoading();
        Map<String, Object> params = RequestData.create()
                .putLocation()
                .buildMap();

        addDisposable(NetWorkManager.getInstance().getApiService().getBonusList(params)
                .flatMap(NetwokAppErrorFunction.throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        handleData((ResponseData) o);
                    }

                    public void handleData(ResponseData<GiftBonusRep> response) {
                        if (view != null) {
                            List<GiftBonus> bonusList = null;
                            GiftBonusRep data = response.getData();
                            if (data != null) {
                                // bonusList stays null when the response has no data.
                                bonusList = data.getGiftBonusList();
                            }
                            view.showBonusList(bonusList);
                        }
                    }
                }));
    }
}

/*
 * Presenter for the make-money screen that runs three independent requests, each built from a
 * parameter map, filtered through throwOnAppError and registered with addDisposable. loadUnmetWish
 * and completeWish call showMessage with a progress text first, and loadShareMoney does not. Only
 * completeWish overrides onError to tell the view before the base observer's handling runs, and
 * the other two leave failures to NetworkErrorDevourObserver.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.share.ShareMoneyModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.domain.share.ShareUserWish;

import java.math.BigDecimal;
import java.util.Map;

public class MakeMoneyPresenter extends MakeMoneyContract.Presenter {

    @Override
    public void loadUnmetWish() {
        showMessage("加载中");
        // The map carries no explicit entries, the same as in loadShareMoney.
        Map<String, Object> params = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getUserUnmetWish(params)
                .flatMap(NetwokAppErrorFunction.<ResponseData<ShareUserWish>>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData<ShareUserWish>>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData<ShareUserWish> resp) {
                        handleUnmetWish(resp);
                    }

                    public void handleUnmetWish(ResponseData<ShareUserWish> resp) {
                        if (view != null) {
                            ShareUserWish userWish = resp.getData();
                            view.showUserWish(userWish);
                        }
                    }

                }));
    }

    @Override
    public void loadShareMoney() {
        Map<String, Object> params = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getUserShareMoney(params)
                .flatMap(NetwokAppErrorFunction.<ShareMoneyModel>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ShareMoneyModel>(getContext(), getView()) {
                    @Override
                    public void onNext(ShareMoneyModel resp) {
                        handleShareMoney(resp);
                    }

                    public void handleShareMoney(ShareMoneyModel resp) {
                        if (view != null) {
                            ShareMoneyModel.ShareMoneyData data = resp.getData();
                            // A response with no data yields a null balance, which the view
                            // receives as it is.
                            BigDecimal balance = data == null ? null : data.getShareBalance();
                            view.showShareMoney(balance);
                        }
                    }

                }));
    }

    @Override
    public void completeWish(Integer wishId) {
        showMessage("完成愿望中");
        Map<String, Object> params = RequestData
                .create().put("shareWishId", wishId)
                .buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().completeWithCash(params)
                .flatMap(NetwokAppErrorFunction.<ResponseData>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
                    @Override
                    public void onNext(ResponseData resp) {
                        handleCompleteResult(resp);
                    }

                    // The response body is never read, so reaching onNext alone counts as success.
                    public void handleCompleteResult(ResponseData resp) {
                        if (view != null) {
                            view.showWishCompleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view hears of the failure before super.onError runs the base
                        // observer's handling.
                        view.showWishCompleteError();
                        super.onError(e);
                    }
                }));
    }

}

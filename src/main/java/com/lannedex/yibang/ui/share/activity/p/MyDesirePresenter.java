/*
 * Loads the user's share figures for the desire screen. loadDesire shows a loading message, calls
 * the same share-money endpoint as MakeMoneyPresenter, and unpacks five fields of its data for
 * showDesire. Failures are left to NetworkErrorDevourObserver, since onError is not overridden
 * here.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.response.share.ShareMoneyModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;

import java.math.BigDecimal;
import java.util.Map;

public class MyDesirePresenter extends MyDesireContract.Presenter {

    @Override
    public void loadDesire() {
        showMessage("加载中");
        Map<String, Object> params = RequestData.create().buildMap();
        addDisposable(NetWorkManager.getInstance().getApiService().getUserShareMoney(params)
                .flatMap(NetwokAppErrorFunction.<ShareMoneyModel>throwOnAppError())
                .subscribeWith(new NetworkErrorDevourObserver<ShareMoneyModel>(getContext(), getView()) {
                    @Override
                    public void onNext(ShareMoneyModel model) {
                        handleShareMoney(model);
                    }

                    public void handleShareMoney(ShareMoneyModel model) {
                        if (view != null) {
                            ShareMoneyModel.ShareMoneyData data = model.getData();
                            Integer level = null;
                            BigDecimal totalIncome = null;
                            BigDecimal dayIncome = null;
                            Integer wishComplete = null;
                            Long firstWishDay = null;
                            // When data is missing, all five values stay null and showDesire is
                            // still called, so the view is refreshed either way.
                            if (data != null) {
                                level = data.getSharelevel();
                                totalIncome = data.getTotalIncome();
                                // The daily income handed to the view comes from
                                // getDayIncomeLimit, not from a separate daily-income field.
                                dayIncome = data.getDayIncomeLimit();
                                wishComplete = data.getCompleteWishTotal();
                                firstWishDay = data.getFirstWishDay();
                            }
                            view.showDesire(level, totalIncome, dayIncome, wishComplete, firstWishDay);
                        }
                    }

                }));
    }
}

package com.lannedex.yibang.ui.trade.evaluate.activity.p;

import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;

import java.math.BigDecimal;

public class EvaluatePresenter extends EvaluateContract.Presenter {

    @Override
    public void submitEvaluation(Integer appOrderId, BigDecimal evaluateStar, String photo, String detail, Integer isAnonymous) {
        showMessage("正在提交评价");
        addDisposable(TradeApiFactory.evaluateAppOrder2(RequestData.create()
                .put("appOrderId", appOrderId)
                .put("evaluateDetail", (Object) detail)
                .put("evaluateStar", evaluateStar)
                .put("evaluatePhoto", (Object) photo)
                .put("evaluateIsAnonymous", isAnonymous)
                .buildMap())
                .subscribeWith(new NetworkErrorDevourObserver(getContext(), getView()) {
                    @Override
                    public void onNext(Object o) {
                        // Every emitted item is treated as ResponseData; any other type would
                        // throw ClassCastException.
                        onResponse((ResponseData) o);
                    }

                    public void onResponse(ResponseData data) {
                        // The view may have detached before the response arrives, so the callback
                        // is skipped then.
                        if (EvaluatePresenter.this.view != null) {
                            EvaluatePresenter.this.view.onEvaluateSucceeded();
                        }
                    }
                }));
    }

}

package com.lannedex.yibang.ui.trade.evaluate.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.math.BigDecimal;

public interface EvaluateContract {

    interface View extends BaseView{
        /**
         * Called only after the server accepts the evaluation; no result data is passed back.
         */
        void onEvaluateSucceeded();
    }

    abstract class Presenter extends BasePresenter<EvaluateContract.View> {

        public abstract void submitEvaluation(Integer appOrderId, BigDecimal evaluateStar, String photo, String detail, Integer isAnonymous);
    }

}

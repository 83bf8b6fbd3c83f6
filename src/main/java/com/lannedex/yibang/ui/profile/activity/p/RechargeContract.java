/*
 * Contract for recharging: the presenter takes a payment method and an amount, and the view
 * receives that method with the trade info returned for it.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface RechargeContract {

    interface View extends BaseView {

        void showRechargeInfo(String payment, String tradeInfo);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void recharge(String payment, String amount);
    }
}

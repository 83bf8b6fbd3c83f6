/*
 * Declares the chat payment screen by reusing the shared pay contract. The view adds nothing to
 * PayContract.View, and the presenter, a PayPresenter, only adds submitPayment for an IPayRequest.
 */
package com.lannedex.yibang.ui.chat.activity.contract;

import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;
import com.lannedex.yibang.ui.base.activity.p.PayContract;
import com.lannedex.yibang.ui.base.activity.p.PayPresenter;

/**
 * 支付界面
 */

public interface ChatPayContract {

    abstract class Presenter extends PayPresenter<View> {

        /**
         * 提交付款
         */
        public abstract void submitPayment(IPayRequest request);
    }

    interface View extends PayContract.View {
    }
}

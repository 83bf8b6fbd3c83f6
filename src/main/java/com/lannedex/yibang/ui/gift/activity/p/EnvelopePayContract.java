/*
 * Defines the envelope payment screen. Its view adds a message, a failure callback and a balance
 * display to the shared pay view. Its presenter, built on PayPresenter, pays and loads the user's
 * balance.
 */
package com.lannedex.yibang.ui.gift.activity.p;

import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;
import com.lannedex.yibang.ui.base.activity.p.PayContract;
import com.lannedex.yibang.ui.base.activity.p.PayPresenter;

import java.math.BigDecimal;

public interface EnvelopePayContract {
    interface View extends PayContract.View {
        void showMessage3(String msg);

        void onPayFailure();

        void showBalance(BigDecimal balance);
    }

    abstract class Presenter extends PayPresenter<View> {
        public abstract void pay(IPayRequest payRequest);

        public abstract void loadUserBalance();
    }
}

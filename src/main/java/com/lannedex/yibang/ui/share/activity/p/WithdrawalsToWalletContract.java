/*
 * Contract for fetching the user's share balance and showing it on the view.
 */
package com.lannedex.yibang.ui.share.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.math.BigDecimal;

public interface WithdrawalsToWalletContract{

    interface View extends BaseView{

        /**
         * The balance is a BigDecimal taken from the reply and may be null.
         */
        void showShareBalance(BigDecimal shareBalance);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void loadShareBalance();
    }
}

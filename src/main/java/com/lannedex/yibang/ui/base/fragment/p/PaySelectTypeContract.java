/*
 * MVP contract for choosing a payment method and type, pairing a view that displays user info and
 * a balance with a presenter that loads the user balance and gift balance. BasePresenter is typed
 * to this View, tying each presenter to it.
 */
package com.lannedex.yibang.ui.base.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.user.UserInfo;

import java.math.BigDecimal;

/**
 * 选择支付方式和支付类型
 */

public interface PaySelectTypeContract {
    /**
     * Display callbacks implemented by the screen that shows the loaded user and balance.
     */
    interface View extends BaseView {
        void showUserInfo(UserInfo user);

        void showBalance(BigDecimal balance);
    }

    /**
     * Abstract class rather than interface so it can extend BasePresenter.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * 加载用户信息
         */
        public abstract void loadUserBalance();

        /**
         * 加载余额
         */
        public abstract void loadGiftBalance();
    }

}

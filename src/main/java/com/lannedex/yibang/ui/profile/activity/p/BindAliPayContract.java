/*
 * Contract for binding an Alipay account: the presenter takes the account string, and the view is
 * told which account was bound.
 */
package com.lannedex.yibang.ui.profile.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface BindAliPayContract {

    interface View extends BaseView {

        void onAliPayBound(String alipayAccount);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void bindAliPay(String alipayAccount);
    }
}

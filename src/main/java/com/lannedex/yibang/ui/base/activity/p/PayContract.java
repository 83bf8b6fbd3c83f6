/*
 * Contract for paying a share order: the presenter submits the order, and the view receives the
 * trade info string through one of two channel callbacks.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.base.network.entities.request.share.ShareOrderRequest;

/**
 * 定义 MVP 模式中的 View 代表的接口
 */
public interface PayContract {

    interface View extends BaseView {

        void showAlipayTrade(String aliPayTradeModel);

        void showWxpayTrade(String wxPayTradeModel);

    }

    abstract class Presenter<T extends View> extends BasePresenter<T> {

        public abstract void payShareOrder(final ShareOrderRequest request);

    }

}

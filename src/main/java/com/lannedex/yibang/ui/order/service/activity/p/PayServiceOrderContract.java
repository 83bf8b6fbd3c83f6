/*
 * Payment contract for service orders: payOrder requests trade info for one order, and the View
 * receives it through the wxpay or alipay callback that matches the chosen payment.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.yibang.ui.order.p.PayOrderContract;

public interface PayServiceOrderContract {
    abstract class Presenter extends PayOrderContract.Presenter<View> {
        public abstract void payOrder(String payment, int orderId);
    }

    interface View extends PayOrderContract.View {
        void showWxpayTradeInfo(String tradeInfo);

        void showAlipayTradeInfo(String tradeInfo);
    }
}

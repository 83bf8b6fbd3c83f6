/*
 * Declares the contract for paying a demand order. The presenter sends one payment request, and
 * the view receives the trade info through the callback that matches the chosen pay channel.
 */
package com.lannedex.yibang.ui.order.demand.activity.p;

import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.order.p.PayOrderContract;

import java.util.List;
import java.util.Map;

public interface PayDemandOrderContract {
    interface View extends PayOrderContract.View {

        void showAlipayTradeInfo(String tradeInfo);
        void showWxpayTradeInfo(String tradeInfo);

        void showOrderDetail(DemandOrder demandOrderDetail, List<UserInfo> userHeadList);
    }

    abstract class Presenter extends PayOrderContract.Presenter<PayDemandOrderContract.View> {
        /**
         * payType picks the view callback: "alipay" leads to showAlipayTradeInfo and "wxpay" to
         * showWxpayTradeInfo.
         */
        public abstract void payDemandOrder(Map<String, Object> requestData, String payType);
    }
}

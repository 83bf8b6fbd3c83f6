/*
 * Defines the MVP contract for confirming an order: the presenter fetches a service or an emergent
 * request, or places an order, and answers through the matching View callback.
 * MakeSureOrderPresenter may pass null to any of these callbacks when the response lacks data.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;

public interface MakeSureOrderContract {
    interface View extends BaseView {
        void showServiceDetail(ServiceDo service, UserInfo userInfo);

        void showCreatedOrder(OrderDo order);

        void showEmergentDetail(EmergentDo emergent, UserInfo userInfo);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void loadServiceDetail(Integer serviceId);

        public abstract void createOrder(Integer serviceId, String appTradeType);

        public abstract void loadEmergentDetail(Integer emergentId);
    }
}

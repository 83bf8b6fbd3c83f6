/*
 * Order-detail contract shared by buyer and seller screens: the presenter loads one service order
 * by id from either side, and the View, extending OrderContract.View, receives the order together
 * with a list of user info.
 */
package com.lannedex.yibang.ui.order.service.activity.p;

import com.lannedex.yibang.domain.service.ServiceOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.order.service.fragment.p.OrderContract;

import java.util.List;

public interface ServiceOrderDetailContract {
    interface View extends OrderContract.View {
        void showServiceOrderDetail(ServiceOrder order, List<UserInfo> userList);
    }

    abstract class Presenter extends OrderContract.Presenter<View> {
        public abstract void loadBuyerOrderDetail(Integer serviceOrderId);

        public abstract void loadSellerOrderDetail(Integer serviceOrderId);
    }
}

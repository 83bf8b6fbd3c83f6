/*
 * Declares the view and presenter pair for the demand order detail screen, building on the demand
 * order list contract and adding one detail load for each side of the order.
 */
package com.lannedex.yibang.ui.order.demand.activity.p;

import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.order.demand.fragment.p.DemandOrderContract;

import java.util.List;

public interface DemandOrderDetailContract {

    interface View extends DemandOrderContract.View {

        void showOrderDetail(DemandOrder demandOrderDetail, List<UserInfo> userHeadList);
    }

    abstract class Presenter extends DemandOrderContract.Presenter<DemandOrderDetailContract.View> {
        /**
         * Both loads report through the view's showOrderDetail.
         */
        public abstract void loadHelperOrderDetail(Integer demandOrderId);

        public abstract void loadDemanderOrderDetail(Integer demandOrderId);
    }
}

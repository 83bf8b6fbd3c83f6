package com.lannedex.yibang.ui.order.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Order;

public interface OrderDetContract {

    interface View extends BaseView {
        /**
         * @param order null when the server knows no such order
         */
        void showOrder(Order order);
    }
}

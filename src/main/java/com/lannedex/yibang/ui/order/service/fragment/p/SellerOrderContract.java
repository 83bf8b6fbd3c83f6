/*
 * Pairs a seller presenter that adds paged list loading with the shared order view.
 */
package com.lannedex.yibang.ui.order.service.fragment.p;

public interface SellerOrderContract {
    abstract class Presenter extends OrderContract.Presenter<View> {
        public abstract void loadOrderList(Integer page);
    }

    interface View extends OrderContract.View {

    }

}

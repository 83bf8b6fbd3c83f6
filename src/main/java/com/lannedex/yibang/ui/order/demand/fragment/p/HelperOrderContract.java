/*
 * Binds the shared order contract to a helper view and adds the abstract page loader that
 * HelperOrderPresenter implements.
 */
package com.lannedex.yibang.ui.order.demand.fragment.p;

public interface HelperOrderContract {


    interface View extends DemandOrderContract.View {
    }

    abstract class Presenter extends DemandOrderContract.Presenter<View> {

        public abstract void loadOrders(Integer page);

    }

}

/*
 * Binds the shared order contract to a demander view and adds the abstract page loader that
 * DemanderOrderPresenter implements.
 */
package com.lannedex.yibang.ui.order.demand.fragment.p;

public interface DemanderOrderContract {

    interface View extends DemandOrderContract.View {
    }

    abstract class Presenter extends DemandOrderContract.Presenter<View> {

        public abstract void loadOrders(Integer page);

    }

}

/*
 * Declares an empty view and presenter pair for the demand screen's MVP wiring.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface DemandContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<DemandContract.View> {
    }
}

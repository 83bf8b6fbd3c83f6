/*
 * An empty presenter satisfying DemandContract, with no behaviour of its own.
 */
package com.lannedex.yibang.ui.trade.demand.fragment.p;

public class DemandPresenter extends DemandContract.Presenter {
}

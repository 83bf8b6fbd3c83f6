/*
 * Adds nothing of its own; all behavior is inherited from ServiceSearchContract.Presenter.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceSearchContract;

public class ServiceSearchPresenter extends ServiceSearchContract.Presenter{
}

/*
 * Implements ServiceCategoryListContract.Presenter with no behaviour of its own, only a public
 * no-argument constructor.
 */
package com.lannedex.yibang.ui.trade.service.activity.presenter;

import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceCategoryListContract;

public class ServiceCategoryListPresenter extends ServiceCategoryListContract.Presenter{

    public ServiceCategoryListPresenter() {
    }
}

/*
 * Concrete presenter that uses loadNewsList exactly as InfoListContract.Presenter defines it.
 */
package com.lannedex.yibang.ui.home.activity.presenter;

import com.lannedex.yibang.ui.home.activity.contract.InfoListContract;

public class InfoListPresenter extends InfoListContract.Presenter{
}

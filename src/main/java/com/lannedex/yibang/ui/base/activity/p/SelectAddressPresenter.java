package com.lannedex.yibang.ui.base.activity.p;

/**
 * 地址选择的中间控制器
 */
public class SelectAddressPresenter extends SelectAddressContract.Presenter {

}

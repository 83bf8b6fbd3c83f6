/*
 * Empty contract for the address selection screen; View and Presenter add no members of their own.
 */
package com.lannedex.yibang.ui.base.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * 地址选择的模型接口
 */
public interface SelectAddressContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<View> {

    }

}

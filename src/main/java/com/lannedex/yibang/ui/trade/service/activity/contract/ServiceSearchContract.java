/*
 * Declares an empty MVP contract for a service search screen; the view and presenter add nothing
 * to their base types.
 */
package com.lannedex.yibang.ui.trade.service.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface ServiceSearchContract {
    interface View extends BaseView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }
}

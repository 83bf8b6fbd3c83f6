/*
 * Pairs the message page's View and Presenter types. Both are empty and add nothing beyond
 * BaseView and BasePresenter.
 */
package com.lannedex.yibang.ui.message.fragment.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface MessagePageContract {

    interface View extends BaseView {

    }

    abstract class Presenter extends BasePresenter<MessagePageContract.View> {

    }

}

package com.lannedex.yibang.ui.trade.demand.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

/**
 * Contract for the recommended-demands screen; the screen calls no presenter method yet.
 */
public interface DemandRecommendContract {

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View> {
    }
}

/*
 * Contract for the evaluation detail screen, whose view receives one loaded Evaluate.
 */
package com.lannedex.yibang.ui.order.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Evaluate;

public interface EvaluateDetContract {

    interface View extends BaseView {
        void onEvaluateLoaded(Evaluate evaluation);
    }
}

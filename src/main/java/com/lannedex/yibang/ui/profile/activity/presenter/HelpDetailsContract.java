/*
 * Declares the single callback through which the help-detail presenter hands the loaded question
 * list to its screen.
 */
package com.lannedex.yibang.ui.profile.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;

import java.util.List;

public interface HelpDetailsContract {

    interface View extends BaseView {
        /**
         * @param list the question asked for, first
         */
        void showHelpDetail(List<HelpCenter> list);
    }
}

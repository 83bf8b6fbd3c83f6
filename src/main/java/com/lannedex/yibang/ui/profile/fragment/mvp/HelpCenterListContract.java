package com.lannedex.yibang.ui.profile.fragment.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.HelpCenter;

import java.util.List;

public interface HelpCenterListContract {

    interface View2 extends BaseView {
        /**
         * @param helpBean one page of questions, possibly empty
         */
        void showHelpList(List<HelpCenter> helpBean);
    }
}

package com.lannedex.yibang.ui.hall.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;

public interface DemandCallback {

    interface DemandListView extends BaseView {
        /**
         * @param page the page shown: 1 replaces the list, later pages are appended
         */
        void showDemandList(BeanDemandList demandList, int page);
    }
}

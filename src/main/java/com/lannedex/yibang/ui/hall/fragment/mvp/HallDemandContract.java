/*
 * View contract for the hall's demand page: the presenter delivers each loaded list along with its
 * page number.
 */
package com.lannedex.yibang.ui.hall.fragment.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;

public interface HallDemandContract {

    interface HallDemandView extends BaseView {
        void showDemands(BeanDemandList beanDemandList, int page);
    }
}

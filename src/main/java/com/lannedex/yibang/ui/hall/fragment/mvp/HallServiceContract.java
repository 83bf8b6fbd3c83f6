package com.lannedex.yibang.ui.hall.fragment.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.BeanServiceList;

public interface HallServiceContract {

    /**
     * The hall's service page shows the hall's services, the "my services" screen the user's own; each
     * view fills the one it shows.
     */
    interface HallServiceView extends BaseView {
        default void showServices(BeanServiceList beanServiceList, int page) {
        }

        default void showServiceList(BeanServiceList model, int pageNo) {
        }
    }
}

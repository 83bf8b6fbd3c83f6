package com.lannedex.yibang.ui.profile.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.ServiceManager;

import java.util.List;

public interface ServiceManagerContract {

    interface View extends BaseView {
        void showServiceManagers(List<ServiceManager> serviceManagers, int page);

        /**
         * @param operationType 1 a listing change, 2 a deletion
         * @param result        the operation done: 3 delete, 4 delist, 5 relist
         */
        void onOperationResult(int operationType, int position, int result);
    }
}

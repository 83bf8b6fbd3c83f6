/*
 * loadServices fetches one page of the user's services for a listing type and hands it to the view
 * with the requested page number; operateService posts a status change for one service and reports
 * back with the list position it was given.
 */
package com.lannedex.yibang.ui.profile.fragment.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.ServiceManager;
import com.lannedex.yibang.library.network.entities.response.ServiceManagerModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * Pages through the user's own services (type 1 listed, -1 delisted or in review) and deletes (3),
 * delists (4) or relists (5) one.
 */
public class ServiceManagerPresenter extends ApiPresenter<ServiceManagerContract.View> {

    public void loadServices(int pageSize, final int page, int type) {
        Map<String, Object> map = params("getServiceManager");
        map.put("pageSize", pageSize);
        map.put("pageNo", page);
        map.put("type", type);
        request(api().getServiceManager(map), new Callback<ServiceManagerModel>() {
            @Override
            public void onResult(ServiceManagerModel data) {
                // A null list becomes an empty one, so the view never receives null.
                view.showServiceManagers(data.getList() != null ? data.getList() : new ArrayList<ServiceManager>(), page);
            }
        });
    }

    public void operateService(final int operation, String serviceId, final int position) {
        Map<String, Object> map = params("updateServiceStatus");
        map.put("operation", operation);
        putIfSet(map, "service_id", serviceId);
        request(api().updateServiceStatus(map), new Callback<ResponseData>() {
            @Override
            public void onResult(ResponseData data) {
                // Operation 3 maps to type 2 and any other, such as 4 or 5, to type 1; the
                // operation itself comes back as the result.
                view.onOperationResult(operation == 3 ? 2 : 1, position, operation);
            }
        });
    }
}

/*
 * Builds a paging map under the getHallDemandList method name and sends it through the api's
 * getUserDemand call. The view gets the result together with the requested page, which is captured
 * as final for the callback.
 */
package com.lannedex.yibang.ui.hall.fragment.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;

import java.util.Map;

/**
 * Loads the demands of the hall page by page (10 a page).
 */
public class HallDemandPresenter extends ApiPresenter<HallDemandContract.HallDemandView> {

    public void loadDemands(final int page) {
        Map<String, Object> map = params("getHallDemandList");
        map.put("pageNo", page);
        map.put("pageSize", 10);
        request(api().getUserDemand(map), new Callback<BeanDemandList>() {
            @Override
            public void onResult(BeanDemandList data) {
                view.showDemands(data, page);
            }
        });
    }
}

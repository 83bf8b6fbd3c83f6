/*
 * Sends a paging map under the getUserDemand method name and hands the whole BeanDemandList to the
 * view with the requested page. By the view's contract, page 1 replaces the list and later pages
 * are appended.
 */
package com.lannedex.yibang.ui.hall.fragment.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.base.BeanDemandList;

import java.util.Map;

/**
 * Loads the signed-in user's demands page by page (10 a page).
 */
public class DemandContract extends ApiPresenter<DemandCallback.DemandListView> {

    public void loadDemands(final int page) {
        Map<String, Object> map = params("getUserDemand");
        map.put("pageNo", page);
        map.put("pageSize", 10);
        request(api().getUserDemand(map), new Callback<BeanDemandList>() {
            @Override
            public void onResult(BeanDemandList data) {
                view.showDemandList(data, page);
            }
        });
    }
}

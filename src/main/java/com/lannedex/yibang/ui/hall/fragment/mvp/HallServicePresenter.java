/*
 * Both loaders build the same paging map through pageParams and send it through getUserService.
 * They differ only in the method name and in which view callback receives the result. Both view
 * callbacks default to empty, so a view that overrides only one sees nothing from the other
 * loader.
 */
package com.lannedex.yibang.ui.hall.fragment.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.base.BeanServiceList;

import java.util.Map;

/**
 * Loads services page by page (10 a page): the hall's (loadServices) or the signed-in user's own
 * (loadServiceList).
 */
public class HallServicePresenter extends ApiPresenter<HallServiceContract.HallServiceView> {

    public void loadServices(final int page) {
        request(api().getUserService(pageParams("getHallServiceList", page)), new Callback<BeanServiceList>() {
            @Override
            public void onResult(BeanServiceList data) {
                view.showServices(data, page);
            }
        });
    }

    public void loadServiceList(final int page) {
        request(api().getUserService(pageParams("getUserService", page)), new Callback<BeanServiceList>() {
            @Override
            public void onResult(BeanServiceList data) {
                view.showServiceList(data, page);
            }
        });
    }

    /**
     * Holds the fixed page size of 10 in one place; changing it here changes both loaders.
     */
    private Map<String, Object> pageParams(String method, int page) {
        Map<String, Object> map = params(method);
        map.put("pageNo", page);
        map.put("pageSize", 10);
        return map;
    }
}

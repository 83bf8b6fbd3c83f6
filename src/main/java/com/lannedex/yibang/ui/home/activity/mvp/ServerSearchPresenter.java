/*
 * Requests the hot-search list through the inherited api() and params("getHotSearch") helpers
 * inside request, and passes the SearchModel's list unchanged to the attached view's
 * showHotSearches.
 */
package com.lannedex.yibang.ui.home.activity.mvp;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.SearchModel;

/**
 * Loads what others search most.
 */
public class ServerSearchPresenter extends ApiPresenter<ServerSearchContract.View> {

    public void loadHotSearches() {
        request(api().getHotSearch(params("getHotSearch")), new Callback<SearchModel>() {
            @Override
            public void onResult(SearchModel data) {
                view.showHotSearches(data.getList());
            }
        });
    }
}

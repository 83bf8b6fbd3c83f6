/*
 * Two independent requests follow one pattern. params names the server method, putIfSet adds the
 * city code, request sends the api() call, and the Callback passes the result to the view. They
 * share no state besides the view, so they may be called in either order or alone.
 */
package com.lannedex.yibang.ui.find.fragment.presenter;

import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.BannerModel;
import com.lannedex.yibang.library.network.entities.response.FindModel;

import java.util.Map;

/**
 * Loads a city's banners and its discover page (activities) by the city's area code.
 */
public class FindPresenter extends ApiPresenter<FindViewContract.View> {

    public void loadBanners(String cityId) {
        Map<String, Object> map = params("getUserAreaBannerList");
        putIfSet(map, "city_id", cityId);
        request(api().getUserAreaBannerList(map), new Callback<BannerModel>() {
            @Override
            public void onResult(BannerModel data) {
                // Only the list inside the model reaches the view.
                view.showBanners(data.getList());
            }
        });
    }

    public void loadFindData(String cityId) {
        Map<String, Object> map = params("getFindBanner");
        putIfSet(map, "city_id", cityId);
        request(api().getFindBanner(map), new Callback<FindModel>() {
            @Override
            public void onResult(FindModel data) {
                view.showFindData(data);
            }
        });
    }
}

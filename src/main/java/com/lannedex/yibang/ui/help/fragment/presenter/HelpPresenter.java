/*
 * Reads the stored user city from SharedPrefs under user_city, sends it as the city parameter of
 * getUserAreaBannerList, and passes the banner list to the view. The city is read on each call, so
 * a changed preference takes effect on the next load.
 */
package com.lannedex.yibang.ui.help.fragment.presenter;

import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.library.network.ApiPresenter;
import com.lannedex.yibang.library.network.entities.response.BannerModel;

import java.util.Map;

/**
 * Loads the banners of the user's city for the help screen.
 */
public class HelpPresenter extends ApiPresenter<DemandCallback.BannerView> {

    public void loadBanners() {
        Map<String, Object> map = params("getUserAreaBannerList");
        putIfSet(map, "city", SharedPrefs.getInstance().getString("user_city"));
        request(api().getUserAreaBannerList(map), new Callback<BannerModel>() {
            @Override
            public void onResult(BannerModel data) {
                view.showBanners(data.getList());
            }
        });
    }
}

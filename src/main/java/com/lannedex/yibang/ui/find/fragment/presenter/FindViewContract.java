/*
 * Callbacks the discover screen implements: the presenter calls showBanners with a city's banner
 * list and showFindData with the whole discover model.
 */
package com.lannedex.yibang.ui.find.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.response.FindModel;

import java.util.List;

public interface FindViewContract {

    interface View extends BaseView {
        void showFindData(FindModel data);

        void showBanners(List<Banner> banners);
    }
}

/*
 * View contract for screens that show a banner list; HelpPresenter delivers the banners of the
 * user's city here.
 */
package com.lannedex.yibang.ui.help.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Banner;

import java.util.List;

public interface DemandCallback {

    interface BannerView extends BaseView {
        void showBanners(List<Banner> bannerList);
    }
}

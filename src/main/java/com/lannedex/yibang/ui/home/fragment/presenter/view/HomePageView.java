package com.lannedex.yibang.ui.home.fragment.presenter.view;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.base.Service;

import java.util.List;

public interface HomePageView extends BaseView {

    void showBanners(List<Banner> banners);

    /**
     * @param operation 1 when the list starts over (first page), 2 when a page is appended
     */
    void showServices(List<Service> services, int operation);

    /**
     * @param status 1 when the user now follows userId, 0 when not
     */
    void onFollowChanged(String userId, int status, ResponseData data);

    void onLoadFailed();

    void onStatusChanged(int status);
}

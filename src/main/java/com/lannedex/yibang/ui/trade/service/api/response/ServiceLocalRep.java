package com.lannedex.yibang.ui.trade.service.api.response;

import com.lannedex.yibang.domain.show.Banner;

import java.util.List;

/**
 * 本地服务页: the area's banners and its service category ids (comma separated).
 */
public class ServiceLocalRep {

    private List<Banner> bannerList;
    private String localServiceCategory;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public String getLocalServiceCategory() {
        return localServiceCategory;
    }
}

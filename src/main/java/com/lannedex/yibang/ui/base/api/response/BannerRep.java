/*
 * Holds the area-banner response, with one banner list for each page slot that shows a carousel.
 * Nothing here gives the lists a default, so each getter returns null unless the response or a
 * setter filled it, and callers should check before iterating.
 */
package com.lannedex.yibang.ui.base.api.response;

import com.lannedex.yibang.domain.show.Banner;

import java.util.List;

/**
 * 广告
 */
public class BannerRep {

    private List<Banner> service;// 服务帮官网服务列表顶部轮播图
    private List<Banner> demand;// 求购/需求帮官网需求列表顶部轮播图
    private List<Banner> nearService;// 找附近官网服务列表顶部轮播图
    private List<Banner> hot;// 推荐官网首页推荐服务列表顶部轮播图

    private List<Banner> nest;// 喵窝
    private List<Banner> newsHomeTop;// 资讯首页顶部轮播图

    public List<Banner> getService() {
        return service;
    }

    public void setService(List<Banner> service) {
        this.service = service;
    }

    public List<Banner> getDemand() {
        return demand;
    }

    public void setDemand(List<Banner> demand) {
        this.demand = demand;
    }

    public List<Banner> getNearService() {
        return nearService;
    }

    public void setNearService(List<Banner> nearService) {
        this.nearService = nearService;
    }

    public List<Banner> getHot() {
        return hot;
    }

    public void setHot(List<Banner> hot) {
        this.hot = hot;
    }

    public List<Banner> getNest() {
        return nest;
    }

    public void setNest(List<Banner> nest) {
        this.nest = nest;
    }

    public List<Banner> getNewsHomeTop() {
        return newsHomeTop;
    }

    public void setNewsHomeTop(List<Banner> newsHomeTop) {
        this.newsHomeTop = newsHomeTop;
    }
}

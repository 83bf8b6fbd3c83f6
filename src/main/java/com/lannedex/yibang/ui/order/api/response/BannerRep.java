/*
 * Plain holder for a banner response with five separate banner lists, each read and replaced only
 * through its own getter and setter. The setters store the given list reference directly, with no
 * copy or check. Any list left unset stays null, so callers must null-check before iterating.
 */
package com.lannedex.yibang.ui.order.api.response;

import com.lannedex.yibang.domain.show.Banner;

import java.util.List;

public class BannerRep {

    private List<Banner> service;
    private List<Banner> demand;
    private List<Banner> nearService;
    private List<Banner> hot;
    private List<Banner> nest;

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
}

package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求地图的聚合。filterText 为空时是单个需求(画头像), 非空时是区域汇总(画标题圆点)。
 */
public class DemandCluster {

    private LatLng center;
    private List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
    private Marker marker;
    private String filterText;

    public DemandCluster(LatLng center) {
        this.center = center;
    }

    public void addClusterItem(ClusterItem clusterItem) {
        clusterItems.add(clusterItem);
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    /** 需求地图的数据项都是 RegionItem */
    public List<RegionItem> getItems() {
        List<RegionItem> items = new ArrayList<RegionItem>();
        for (ClusterItem item : clusterItems) {
            items.add((RegionItem) item);
        }
        return items;
    }

    public LatLng getCenter() {
        return center;
    }

    public LatLng getCenterLatLng() {
        return center;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public String getFilterText() {
        return filterText;
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    /**
     * A single-demand cluster (no filter text) is tagged with its demand id; an area gather
     * (filter text set) has no tag, so a click on it zooms in instead of listing demands.
     */
    public String getClusterTag() {
        if ((filterText != null && filterText.trim().length() > 0) || clusterItems.isEmpty()) {
            return null;
        }
        return String.valueOf(clusterItems.get(0).getId());
    }
}

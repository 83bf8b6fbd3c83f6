package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求地图的聚合。filterText 非空时聚合画成标题圆点, 点击打开需求列表; 为空时点击放大地图。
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

    /** 聚合的标签, 即画在标记上的筛选文字 */
    public String getClusterTag() {
        return filterText;
    }
}

/*
 * A plain holder for one cluster's centre, its items in insertion order, and the marker drawn for
 * it.
 */
package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合: 中心点、其中的数据项和画出的标记
 */
public class Cluster {

    private LatLng centerLatLng;
    private List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
    /**
     * Null until setMarker is called.
     */
    private Marker marker;

    public Cluster(LatLng centerLatLng) {
        this.centerLatLng = centerLatLng;
    }

    public void addClusterItem(ClusterItem clusterItem) {
        clusterItems.add(clusterItem);
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    /**
     * Returns the same live list as getClusterItems, so a change made through either one shows in
     * both.
     */
    public List<ClusterItem> getItems() {
        return clusterItems;
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}

/*
 * Shows each item as its own marker, with an icon that combines the item's title and photo, using
 * BaseClusterOverlay's caches, handler and marker map. addItems replaces any cluster with the same
 * id and removes that cluster's old marker, then posts a copy of all clusters with what set to 0.
 * drawCluster uses an icon cached under the first item's id, or asks loadImage for the photo,
 * whose result returns through onImageLoaded. The camera callbacks do nothing here, and marker
 * clicks return false.
 */
package com.lannedex.yibang.widget.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lannedex.yibang.R;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义区域聚合
 */
public class EmergentClusterOverlay extends BaseClusterOverlay implements BaseClusterOverlay.OnHttpLoadListener {
    /**
     * A single inflated view reused to render every icon; it is detached from any parent before
     * each use.
     */
    private View emergentView;
    public EmergentClusterOverlay(AMap map, Context context) {
        super(map, context);
        // Registering itself means images started by loadImage come back to onImageLoaded.
        setOnHttpLoadListener(this);
    }

    @Override
    public void addItems(List<ClusterItem> items) {
        if (CollectionUtils.allNotEmpty(items)) {
            ToolLog.logDebug("size:" + items.size());
            for (ClusterItem newItem : items) {
                LatLng latLng = newItem.getLatLng();
                clusterItems.add(newItem);
                Cluster cluster = new Cluster(latLng);
                Cluster old = clusters.put(newItem.getId(), cluster);
                if (old != null && old.getMarker() != null) {
                    old.getMarker().remove();
                    markers.remove(newItem.getId());
                }
                cluster.addClusterItem(newItem);
            }
        }
        // The handler receives this copy, so later calls can change this.clusters while the copy
        // is being drawn.
        Map<Integer, Cluster> clusters = new HashMap<Integer, Cluster>(16);
        clusters.putAll(this.clusters);
        Message message = Message.obtain();
        message.what = 0;
        message.obj = clusters;
        handler.sendMessage(message);
    }

    @Override
    void drawClusters(Map<Integer, Cluster> clusters) {
        if (!CollectionUtils.isEmpty(clusters)) {
            for (Integer id : clusters.keySet()) {
                Cluster cluster = clusters.get(id);
                // A cluster whose marker is already tracked is skipped, so re-posting the same
                // clusters does not duplicate markers.
                if (markers.containsValue(cluster.getMarker())) continue;
                drawCluster(cluster);
            }
        }
    }

    @Override
    void drawCluster(Cluster cluster) {
        LatLng position = cluster.getCenterLatLng();//经纬度
        MarkerOptions optioins = new MarkerOptions();
        RegionItem first = (RegionItem) cluster.getClusterItems().get(0);
        int position_in_list = first.getPosition();
        String photoUrl = (first).getPhoto();
        // The cache is keyed by item id, so an id keeps its first icon even if its title or photo
        // changes later.
        if (iconCache.get(first.getId()) != null) {
            //缓存有的情况下
            BitmapDescriptor icon = iconCache.get(first.getId());
            //当点聚合点上有多张图时,优先显示第一张
            optioins.anchor(0.5f, 0.5f)
                    .icon(icon)
                    .position(position);
            Marker marker = map.addMarker(optioins);
            marker.setObject(cluster);
            marker.startAnimation();
            cluster.setMarker(marker);
            Marker old = markers.put(first.getId(), marker);
            if (old != null) old.remove();
        } else {
            // The cluster is passed along with the request and returned as onImageLoaded's target,
            // so the marker lands on the right cluster.
            loadImage(photoUrl, 80, 80, cluster);
        }


    }

    /**
     * Drops everything through the base clear, then adds and draws the new list from scratch.
     */
    public void reloadItems(List<ClusterItem> items) {
        clear();
        addItems(items);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onImageLoaded(String id, Drawable resource, Object target) {
        if (emergentView == null) {
            emergentView = inflater.inflate(R.layout.item_emergent_map, null);
        }
        if (emergentView.getParent() != null) {
            ((ViewGroup) emergentView.getParent()).removeView(emergentView);
        }
        Cluster cluster = (Cluster) target;
        RegionItem first = (RegionItem) cluster.getClusterItems().get(0);//拿到第一个clusterItem
        TextView tvTitle = (TextView) emergentView.findViewById(R.id.tv_title);
        tvTitle.setText(first.getTitle());
        AppCompatImageView ivUserIcon = (AppCompatImageView) emergentView.findViewById(R.id.iv_user_icon);
        ivUserIcon.setImageDrawable(resource);
        BitmapDescriptor icon = BitmapDescriptorFactory.fromView(emergentView);
        if (icon != null) {
            iconCache.put(first.getId(), icon);
            MarkerOptions optioins = new MarkerOptions();
            //当点聚合点上有多张图时,优先显示第一张
            optioins.anchor(0.5f, 0.5f)
                    .icon(icon).position(cluster.getCenterLatLng());
            if (map != null) {
                Marker marker = map.addMarker(optioins);
                marker.setObject(cluster);
                marker.startAnimation();
                cluster.setMarker(marker);
                Marker old = markers.put(first.getId(), marker);
                if (old != null) old.remove();
            }
        }
    }
}

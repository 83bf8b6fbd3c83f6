package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

public interface ClusterClickListener {

    /**
     * 点击聚合标记
     *
     * @param marker       被点击的标记
     * @param clusterItems 该聚合中的数据项
     */
    void onClusterClick(Marker marker, List<ClusterItem> clusterItems);
}

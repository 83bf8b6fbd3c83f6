package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * 地图上的一个聚合点数据
 */
public interface ClusterItem {

    /** 数据的 id, 覆盖物以此区分标记 */
    Integer getId();

    LatLng getLatLng();

    /** 在原始列表中的位置 */
    int getPosition();
}

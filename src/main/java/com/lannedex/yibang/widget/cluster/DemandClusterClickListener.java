/*
 * Receives the marker together with its DemandCluster, whose getClusterTag separates a single
 * demand from an area gather.
 */
package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.Marker;

public interface DemandClusterClickListener {

    /**
     * 点击需求聚合标记, 返回 true 表示已处理
     */
    boolean onClusterClick(Marker marker, DemandCluster cluster);
}

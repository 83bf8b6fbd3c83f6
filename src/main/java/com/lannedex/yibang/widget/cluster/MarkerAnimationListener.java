/*
 * When a marker animation ends, removes every marker in the given map from the AMap and then
 * empties it; the map is kept by reference, so markers added to it before the end are removed too.
 */
package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.animation.Animation;

import java.util.Map;

public class MarkerAnimationListener implements Animation.AnimationListener{

    private Map<Integer,Marker> markersToRemove;

    public MarkerAnimationListener(Map<Integer, Marker> removeMarkers) {
        markersToRemove = removeMarkers;
    }

    @Override
    public void onAnimationStart() {

    }

    @Override
    public void onAnimationEnd() {
        for(int id:markersToRemove.keySet()){
            markersToRemove.get(id).remove();
        }
        markersToRemove.clear();
    }
}

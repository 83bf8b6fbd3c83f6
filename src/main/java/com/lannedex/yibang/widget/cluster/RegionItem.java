/*
 * Single map item holding an id, coordinates, a title, a photo URL and a list position; getId and
 * getItemId both return the same id.
 */
package com.lannedex.yibang.widget.cluster;

import com.amap.api.maps.model.LatLng;

public class RegionItem implements ClusterItem {
    private  Integer itemId;
    private  LatLng latLng;
    private Integer position;
    private  String title;
    private  String photo;
    public RegionItem(Integer itemId, LatLng latLng, String title,String photo,int position) {
        this.itemId = itemId;
        this.latLng = latLng;
        this.title = title;
        this.photo = photo;
        this.position = position;
    }


    @Override
    public Integer getId() {
        return itemId;
    }
    public Integer getItemId() {
        return itemId;
    }
    @Override
    public LatLng getLatLng() {
        return latLng;
    }
    @Override
    public int getPosition() {
        // Stored as an Integer but filled from an int constructor argument, so unboxing here
        // always has a value.
        return position;
    }
    public String getTitle() {
        return title;
    }
    public String getPhoto() {
        return photo;
    }
}

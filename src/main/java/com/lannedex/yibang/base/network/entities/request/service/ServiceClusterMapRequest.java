/*
 * Bounds a map area by its southwest and northeast longitude and latitude, with an optional
 * service category, using plain accessors. It mirrors the corner fields of the demand map holder
 * but has no gathering level field.
 */
package com.lannedex.yibang.base.network.entities.request.service;

public class ServiceClusterMapRequest {

    /**
     * No ordering or range check ties the corners together.
     */
    private Double southwestLng;

    private Double southwestLat;

    private Double northeastLng;

    private Double northeastLat;

    /**
     * The category is a boxed Integer, so leaving it unset yields null instead of zero.
     */
    private Integer serviceCategory;

    public Double getSouthwestLng() {
        return southwestLng;
    }

    public void setSouthwestLng(Double southwestLng) {
        this.southwestLng = southwestLng;
    }

    public Double getSouthwestLat() {
        return southwestLat;
    }

    public void setSouthwestLat(Double southwestLat) {
        this.southwestLat = southwestLat;
    }

    public Double getNortheastLng() {
        return northeastLng;
    }

    public void setNortheastLng(Double northeastLng) {
        this.northeastLng = northeastLng;
    }

    public Double getNortheastLat() {
        return northeastLat;
    }

    public void setNortheastLat(Double northeastLat) {
        this.northeastLat = northeastLat;
    }

    public Integer getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(Integer serviceCategory) {
        this.serviceCategory = serviceCategory;
    }
}

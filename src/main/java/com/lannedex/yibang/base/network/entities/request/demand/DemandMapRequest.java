/*
 * Describes a map rectangle by its southwest and northeast corners, plus a category and a
 * gathering level, as plain getter and setter pairs. Nothing here checks that the southwest values
 * lie below the northeast ones or that coordinates fall in range, so callers must supply
 * consistent corners.
 */
package com.lannedex.yibang.base.network.entities.request.demand;

public class DemandMapRequest {

    /**
     * Corner values are boxed Double, so a corner that was never set reads back as null rather
     * than 0.0.
     */
    private Double southwestLng;

    private Double southwestLat;

    private Double northeastLng;

    private Double northeastLat;

    private Integer demandCategory;

    private String gatherLevel;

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

    public Integer getDemandCategory() {
        return demandCategory;
    }

    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    public String getGatherLevel() {
        return gatherLevel;
    }

    public void setGatherLevel(String gatherLevel) {
        this.gatherLevel = gatherLevel;
    }
}

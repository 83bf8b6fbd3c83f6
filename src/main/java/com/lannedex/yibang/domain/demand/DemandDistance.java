/*
 * Pairs a demand id with an integer distance; both are boxed and may be null, and with no equals
 * or hashCode, instances compare by reference.
 */
package com.lannedex.yibang.domain.demand;

public class DemandDistance{
    private Integer demandId;
    private Integer distance;
    public Integer getDemandId() {
        return demandId;
    }
    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }
    public Integer getDistance() {
        return distance;
    }
    public void setDistance(Integer distance) {
        this.distance = distance;
    }
    
    
}

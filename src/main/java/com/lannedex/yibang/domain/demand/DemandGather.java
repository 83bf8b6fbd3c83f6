/*
 * Carries one count for one area code as a plain mutable pair; both values stay null until set,
 * and nothing checks that the count is non-negative.
 */
package com.lannedex.yibang.domain.demand;

/**
 * 
* @Description 区域级需求统计
 */
public class DemandGather {
    private String areaCode;
    private Integer demandCount;
    public String getAreaCode() {
        return areaCode;
    }
    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
    public Integer getDemandCount() {
        return demandCount;
    }
    public void setDemandCount(Integer demandCount) {
        this.demandCount = demandCount;
    }
    
    
    
}

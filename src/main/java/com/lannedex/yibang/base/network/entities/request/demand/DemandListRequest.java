/*
 * Holds three optional list filters, a category number, a city and a keyword, each of which is
 * null until its setter runs.
 */
package com.lannedex.yibang.base.network.entities.request.demand;

public class DemandListRequest {

    /**
     * The category is a boxed Integer, so an unset category stays null and is distinct from a
     * category value of zero.
     */
    private Integer demandCategory;

    private String demandCity;

    private String keyword;

    public Integer getDemandCategory() {
        return demandCategory;
    }

    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    public String getDemandCity() {
        return demandCity;
    }

    public void setDemandCity(String demandCity) {
        this.demandCity = demandCity;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}

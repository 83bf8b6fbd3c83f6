/*
 * Holds optional keyword, city and category filters for a service list, each null until its setter
 * runs, with no trimming or validation.
 */
package com.lannedex.yibang.base.network.entities.request.service;

public class ServiceListRequest {

    private String keyword;

    private String serviceCity;

    /**
     * The category is boxed, so an unset category stays null rather than zero.
     */
    private Integer serviceCategory;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getServiceCity() {
        return serviceCity;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public Integer getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(Integer serviceCategory) {
        this.serviceCategory = serviceCategory;
    }
}

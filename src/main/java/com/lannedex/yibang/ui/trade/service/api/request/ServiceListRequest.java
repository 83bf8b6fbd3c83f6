/*
 * Search filter for a service list: an optional keyword, a city, a category, a price range and a
 * sort field with its direction. It is a plain holder with getter/setter pairs, and any criterion
 * left unset stays null.
 */
package com.lannedex.yibang.ui.trade.service.api.request;

import java.math.BigDecimal;

public class ServiceListRequest {
    private String keyword; //查询关键词
    private String serviceCity; //服务所在地市
    private Integer serviceCategory; //服务分类
    /**
     * The two price bounds are independent BigDecimals; either may be null, and this class does
     * not check min ≤ max.
     */
    private BigDecimal servicePriceMin; //服务价格下限
    private BigDecimal servicePriceMax; //服务价格上限
    /**
     * Both ordering values are free strings passed through unchanged; no set of allowed values is
     * enforced here.
     */
    private String orderField;//排序字段
    private String orderType;//排序类型，升/降序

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

    public BigDecimal getServicePriceMin() {
        return servicePriceMin;
    }

    public void setServicePriceMin(BigDecimal servicePriceMin) {
        this.servicePriceMin = servicePriceMin;
    }

    public BigDecimal getServicePriceMax() {
        return servicePriceMax;
    }

    public void setServicePriceMax(BigDecimal servicePriceMax) {
        this.servicePriceMax = servicePriceMax;
    }

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }
}

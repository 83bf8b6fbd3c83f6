/*
 * Gathers the values of a service form: title, content, photo, group and category, the service's
 * own location with coordinates, a separate service scope, price and unit, a notice and a start
 * and end time. Only setters exist, and each stores its value unchanged.
 */
package com.lannedex.yibang.ui.trade.service.api.request;

import java.math.BigDecimal;

/**
 * 发布/修改服务的参数 (fields go into the form as they are named)
 */
public class ServiceRequest {

    /**
     * Every field uses a boxed or reference type, so any of them can stay null when its setter is
     * never called.
     */
    private Integer serviceId;
    private String serviceTitle;
    private String serviceContent;
    private String servicePhoto;
    private Integer groupId;
    private Integer serviceCategory;
    private String serviceCity;
    private String serviceDistrict;
    private String serviceAddress;
    /**
     * Latitude and longitude are set by separate setters, and nothing here ties the pair together,
     * so one can be set while the other stays null.
     */
    private Double serviceLat;
    private Double serviceLng;
    /**
     * The scope city and district are kept apart from serviceCity and serviceDistrict. The service
     * can therefore be located in one place and cover another.
     */
    private String serviceScopeCity;
    private String serviceScopeDistrict;
    /**
     * BigDecimal keeps the price exact, avoiding the binary rounding a double would bring to
     * values like 0.1.
     */
    private BigDecimal servicePrice;
    private String serviceUnit;
    private String serviceNotice;
    /**
     * The start and end are plain Long values. This class fixes no unit for them and does not
     * check that the start comes before the end.
     */
    private Long serviceStartTime;
    private Long serviceEndTime;

    public void setServiceId(Integer serviceId) {
        this.serviceId = serviceId;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public void setServicePhoto(String servicePhoto) {
        this.servicePhoto = servicePhoto;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public void setServiceCategory(Integer serviceCategory) {
        this.serviceCategory = serviceCategory;
    }

    public void setServiceCity(String serviceCity) {
        this.serviceCity = serviceCity;
    }

    public void setServiceDistrict(String serviceDistrict) {
        this.serviceDistrict = serviceDistrict;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public void setServiceLat(Double serviceLat) {
        this.serviceLat = serviceLat;
    }

    public void setServiceLng(Double serviceLng) {
        this.serviceLng = serviceLng;
    }

    public void setServiceScopeCity(String serviceScopeCity) {
        this.serviceScopeCity = serviceScopeCity;
    }

    public void setServiceScopeDistrict(String serviceScopeDistrict) {
        this.serviceScopeDistrict = serviceScopeDistrict;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public void setServiceUnit(String serviceUnit) {
        this.serviceUnit = serviceUnit;
    }

    public void setServiceNotice(String serviceNotice) {
        this.serviceNotice = serviceNotice;
    }

    public void setServiceStartTime(Long serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceEndTime(Long serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }
}

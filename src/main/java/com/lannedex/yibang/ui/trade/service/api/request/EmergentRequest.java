/*
 * Mutable request body for an "emergent" entry: id, title, content, price, numeric category, trade
 * type, photo, two city/district pairs, a start/end time pair and coordinates. It has no behaviour
 * beyond one getter/setter pair per private field. Every field is a reference type, so anything
 * left unset stays null.
 */
package com.lannedex.yibang.ui.trade.service.api.request;

import java.math.BigDecimal;

public class EmergentRequest {
    /**
     * Boxed, so the id stays null until a caller sets it.
     */
    private Integer emergentId;
    private String emergentTitle;
    private String emergentContent;
    /**
     * Held as BigDecimal so the price keeps exact decimal digits rather than double rounding.
     */
    private BigDecimal emergentPrice;
    /**
     * The category is numeric, while appTradeType below is a free String; this class does not
     * relate the two.
     */
    private Integer emergentCategory;
    private String appTradeType;
    private String emergentPhoto;
    /**
     * Two independent city/district pairs follow, emergentCity/emergentDistrict and
     * emergentScopeCity/emergentScopeDistrict; each field is set and read on its own, and nothing
     * ties one pair to the other.
     */
    private String emergentCity;
    private String emergentDistrict;
    private String emergentScopeCity;
    private String emergentScopeDistrict;
    /**
     * Start and end are plain Long values with no ordering check here; both may also be null.
     */
    private Long emergentStartTime;//开始时间
    private Long emergentEndTime;//结束时间
    private Double emergentLng;//所在地经度
    private Double emergentLat;//所在地纬度

    public Integer getEmergentId() {
        return emergentId;
    }

    public void setEmergentId(Integer emergentId) {
        this.emergentId = emergentId;
    }

    public String getEmergentTitle() {
        return emergentTitle;
    }

    public void setEmergentTitle(String emergentTitle) {
        this.emergentTitle = emergentTitle;
    }

    public String getEmergentContent() {
        return emergentContent;
    }

    public void setEmergentContent(String emergentContent) {
        this.emergentContent = emergentContent;
    }

    public BigDecimal getEmergentPrice() {
        return emergentPrice;
    }

    public void setEmergentPrice(BigDecimal emergentPrice) {
        this.emergentPrice = emergentPrice;
    }

    public Integer getEmergentCategory() {
        return emergentCategory;
    }

    public void setEmergentCategory(Integer emergentCategory) {
        this.emergentCategory = emergentCategory;
    }

    public String getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(String appTradeType) {
        this.appTradeType = appTradeType;
    }

    public String getEmergentPhoto() {
        return emergentPhoto;
    }

    public void setEmergentPhoto(String emergentPhoto) {
        this.emergentPhoto = emergentPhoto;
    }

    public String getEmergentCity() {
        return emergentCity;
    }

    public void setEmergentCity(String emergentCity) {
        this.emergentCity = emergentCity;
    }

    public String getEmergentDistrict() {
        return emergentDistrict;
    }

    public void setEmergentDistrict(String emergentDistrict) {
        this.emergentDistrict = emergentDistrict;
    }

    public String getEmergentScopeCity() {
        return emergentScopeCity;
    }

    public void setEmergentScopeCity(String emergentScopeCity) {
        this.emergentScopeCity = emergentScopeCity;
    }

    public String getEmergentScopeDistrict() {
        return emergentScopeDistrict;
    }

    public void setEmergentScopeDistrict(String emergentScopeDistrict) {
        this.emergentScopeDistrict = emergentScopeDistrict;
    }

    public Long getEmergentStartTime() {
        return emergentStartTime;
    }

    public void setEmergentStartTime(Long emergentStartTime) {
        this.emergentStartTime = emergentStartTime;
    }

    public Long getEmergentEndTime() {
        return emergentEndTime;
    }

    public void setEmergentEndTime(Long emergentEndTime) {
        this.emergentEndTime = emergentEndTime;
    }

    public Double getEmergentLng() {
        return emergentLng;
    }

    public void setEmergentLng(Double emergentLng) {
        this.emergentLng = emergentLng;
    }

    public Double getEmergentLat() {
        return emergentLat;
    }

    public void setEmergentLat(Double emergentLat) {
        this.emergentLat = emergentLat;
    }
}

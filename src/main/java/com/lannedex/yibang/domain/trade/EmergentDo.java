/*
 * Carries one listing as a flat set of nullable properties: identity and owner, text, status and
 * type codes, counters, a position, the listing's own city and district plus a separate scope city
 * and district, photos, price and time values, and a category. Every member is a getter or setter
 * that reads or writes one field with no conversion or checks. Pairs that describe the same data,
 * such as price and priceStr or endTime and endTimeStr, stay consistent only if whoever fills the
 * object sets both.
 */
package com.lannedex.yibang.domain.trade;

import java.math.BigDecimal;
import java.util.List;

/**
 * 应急领域对象 (TradeConfig.toEmergentDo)
 */
public class EmergentDo {

    /**
     * All fields are boxed types, so each reads as null until set; code that unboxes one into int,
     * long or double throws NullPointerException on a null.
     */
    private Integer id;
    private String title;
    private String content;
    private Integer userId;
    /**
     * distance is stored as given; nothing here computes it from lng and lat.
     */
    private Integer distance;
    /**
     * status, type and applyStatus are raw integer codes; this class defines no constants or range
     * checks for them.
     */
    private Integer status;
    /**
     * lng and lat are separate nullable values with no range check, so one may be set while the
     * other is still null.
     */
    private Double lng;
    private Double lat;
    private Integer type;
    /**
     * The counters accept any Integer, including negatives or null, and nothing in this class
     * increments them.
     */
    private Integer favCount;
    private Integer orderCount;
    private Integer evaluateCount;
    private Integer evaluateStarCount;
    private Integer viewCount;
    private String auditOpinion;
    private Integer applyStatus;
    private Integer applyCount;
    /**
     * cityCode with city and districtCode with district form two code-plus-name pairs; setting a
     * code does not fill in its name.
     */
    private String cityCode;
    private String city;
    private String districtCode;
    private String district;
    /**
     * The scope pairs are independent of the location pairs above, so a listing can carry one
     * place and a different scope.
     */
    private String scopeCityCode;
    private String scopeCity;
    private String scopeDistrictCode;
    private String scopeDistrict;
    /**
     * photo and photoList are separate fields, and setting one leaves the other unchanged, so the
     * list is not necessarily the split form of the string.
     */
    private String photo;
    private List<String> photoList;
    /**
     * priceStr and price are not linked; the display string can disagree with the BigDecimal
     * unless both are set from the same source.
     */
    private String priceStr;
    private BigDecimal price;
    /**
     * startTime and endTime are Long values with no unit fixed here; endTimeStr and serviceTime
     * are separate strings that nothing in this class derives from them.
     */
    private Long startTime;
    private Long endTime;
    private String serviceTime;
    private String endTimeStr;
    /**
     * categoryId and categoryName are set independently, with no lookup of one from the other.
     */
    private Integer categoryId;
    private String categoryName;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getFavCount() {
        return favCount;
    }

    public void setFavCount(Integer favCount) {
        this.favCount = favCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public Integer getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(Integer evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public Integer getEvaluateStarCount() {
        return evaluateStarCount;
    }

    public void setEvaluateStarCount(Integer evaluateStarCount) {
        this.evaluateStarCount = evaluateStarCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Integer getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(Integer applyCount) {
        this.applyCount = applyCount;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getScopeCityCode() {
        return scopeCityCode;
    }

    public void setScopeCityCode(String scopeCityCode) {
        this.scopeCityCode = scopeCityCode;
    }

    public String getScopeCity() {
        return scopeCity;
    }

    public void setScopeCity(String scopeCity) {
        this.scopeCity = scopeCity;
    }

    public String getScopeDistrictCode() {
        return scopeDistrictCode;
    }

    public void setScopeDistrictCode(String scopeDistrictCode) {
        this.scopeDistrictCode = scopeDistrictCode;
    }

    public String getScopeDistrict() {
        return scopeDistrict;
    }

    public void setScopeDistrict(String scopeDistrict) {
        this.scopeDistrict = scopeDistrict;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        // The list is stored by reference, so later changes the caller makes to it show through
        // getPhotoList.
        this.photoList = photoList;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}

/*
 * Carries one service listing as a flat set of properties: owner and text, creation time, status
 * and audit fields, a category, a scope city and district each split into a value and a name,
 * photos in both joined and list form, counters, a BigDecimal star average, a price, and a
 * location with address, city, district and coordinates. Each member only reads or writes its own
 * field. Any two fields that describe the same data, like photos and photoList or price and
 * priceStr, therefore have to be filled together by whoever builds the object.
 */
package com.lannedex.yibang.domain.trade;

import java.math.BigDecimal;
import java.util.List;

/**
 * 服务领域对象 (ServiceConfig.toServiceDo)
 */
public class ServiceDo {

    /**
     * Boxed fields read as null until set; autoData and groupId are primitives and read as false
     * and 0 instead, so an unset value looks like a real one.
     */
    private Integer id;
    private Integer userId;
    private String title;
    private String content;
    /**
     * createTime is a Long with no unit fixed in this class.
     */
    private Long createTime;
    private Integer status;
    /**
     * firstPhoto is its own field and is not taken from photos or photoList when either of them is
     * set.
     */
    private String firstPhoto;
    private Integer categoryId;
    private String categoryName;
    /**
     * scopeCity and scopeDistrict pair with scopeCityName and scopeDistrictName; each of the four
     * is set separately, with no lookup between a value and its name.
     */
    private String scopeCity;
    private String scopeCityName;
    private String scopeDistrict;
    private String scopeDistrictName;
    /**
     * photos is a single string and photoList a list; neither setter updates the other.
     */
    private String photos;
    private List<String> photoList;
    private Integer viewCount;
    private Integer orderCount;
    private Integer evaluateCount;
    /**
     * evaluateStarAvg is a BigDecimal, so averages should be compared with compareTo, because
     * equals also compares scale and treats 4.5 and 4.50 as different.
     */
    private BigDecimal evaluateStarAvg;
    private String serviceTime;
    /**
     * priceStr is not derived from price; the two can disagree if only one is set.
     */
    private String priceStr;
    private BigDecimal price;
    /**
     * audit and auditOpinion are independent: a null or empty opinion says nothing about the audit
     * code.
     */
    private Integer audit;
    private String auditOpinion;
    private boolean autoData;
    /**
     * isFavorite is an Integer flag rather than a boolean, so its getter is getIsFavorite and a
     * null means not set.
     */
    private Integer isFavorite;
    private int groupId;
    /**
     * mode is a raw integer code with no constants or checks defined here.
     */
    private Integer mode;
    private String unit;
    private String notice;
    /**
     * address, city and district hold the service's own location, separate from the scope fields
     * above.
     */
    private String address;
    private String city;
    private String district;
    /**
     * lat and lng are nullable with no range check, so one can be present without the other.
     */
    private Double lat;
    private Double lng;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getFirstPhoto() {
        return firstPhoto;
    }

    public void setFirstPhoto(String firstPhoto) {
        this.firstPhoto = firstPhoto;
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

    public String getScopeCity() {
        return scopeCity;
    }

    public void setScopeCity(String scopeCity) {
        this.scopeCity = scopeCity;
    }

    public String getScopeCityName() {
        return scopeCityName;
    }

    public void setScopeCityName(String scopeCityName) {
        this.scopeCityName = scopeCityName;
    }

    public String getScopeDistrict() {
        return scopeDistrict;
    }

    public void setScopeDistrict(String scopeDistrict) {
        this.scopeDistrict = scopeDistrict;
    }

    public String getScopeDistrictName() {
        return scopeDistrictName;
    }

    public void setScopeDistrictName(String scopeDistrictName) {
        this.scopeDistrictName = scopeDistrictName;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
        this.photoList = photoList;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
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

    public BigDecimal getEvaluateStarAvg() {
        return evaluateStarAvg;
    }

    public void setEvaluateStarAvg(BigDecimal evaluateStarAvg) {
        this.evaluateStarAvg = evaluateStarAvg;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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

    public Integer getAudit() {
        return audit;
    }

    public void setAudit(Integer audit) {
        this.audit = audit;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public boolean isAutoData() {
        return autoData;
    }

    public void setAutoData(boolean autoData) {
        this.autoData = autoData;
    }

    public Integer getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Integer isFavorite) {
        this.isFavorite = isFavorite;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public Integer getMode() {
        return mode;
    }

    public void setMode(Integer mode) {
        this.mode = mode;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }
}

/*
 * Describes one posted demand. It holds the author and avatar, title and text, coordinates and
 * distance, status, follow and apply flags, district and city as codes and names, category id and
 * name, photos, price as both text and number, end and expiry times, a review opinion and a group
 * id. Every field has a plain getter and setter with no checks, so the object holds exactly what
 * was last put in.
 */
package com.lannedex.yibang.domain.trade;

import java.math.BigDecimal;
import java.util.List;

/**
 * 需求领域对象 (DemandConfig.toDemandDo)
 */
public class DemandDo {

    private Integer id;
    private Integer userId;
    private String title;
    private String content;
    /**
     * lng and lat are Double, so a demand without a location has null coordinates. Test them
     * before building a position, since unboxing null throws.
     */
    private Double lng;
    private Double lat;
    /**
     * An Integer, so it is null when not given; no unit is fixed in this class.
     */
    private Integer distance;
    private Integer status;
    /**
     * isFollow is an Integer code, not a boolean; compare it with equals.
     */
    private Integer isFollow;
    private Long createTime;
    private Integer applyStatus;
    private String headPhoto;
    private String district;
    private String districtName;
    private String city;
    private String cityName;
    private Integer categoryId;
    private String categoryName;
    /**
     * The list is stored and returned by reference, so changing the list a caller passes in or
     * gets back changes this demand's photos.
     */
    private List<String> photoList;
    /**
     * priceStr and price are kept apart and never derived from each other here, so setting one
     * leaves the other unchanged.
     */
    private String priceStr;
    private BigDecimal price;
    /**
     * endTime is text and expireDate is a Long, and the class does not convert between them.
     */
    private String endTime;
    private Long expireDate;
    private String auditOpinion;
    /**
     * Unlike the other ids, groupId is a primitive int, so an absent value reads as 0 rather than
     * null.
     */
    private int groupId;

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

    public Integer getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(Integer isFollow) {
        this.isFollow = isFollow;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(Integer applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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

    public List<String> getPhotoList() {
        return photoList;
    }

    public void setPhotoList(List<String> photoList) {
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

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public String getAuditOpinion() {
        return auditOpinion;
    }

    public void setAuditOpinion(String auditOpinion) {
        this.auditOpinion = auditOpinion;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
}

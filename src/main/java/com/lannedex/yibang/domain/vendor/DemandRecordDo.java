/*
 * Holds one demand record as sixteen nullable fields, filled either through setters after the
 * empty constructor or all at once through the full constructor. The full constructor assigns each
 * parameter to the field of the same name in declaration order. Adding a field therefore means
 * updating both the parameter list and the callers that pass values by position.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 浏览过的需求记录
 */
public class DemandRecordDo {

    private Integer id;
    private Integer categoryId;
    private String categoryName;
    private Integer userId;
    private String title;
    private String content;
    /**
     * price is a Double here, not a BigDecimal, so decimal amounts can carry binary rounding; for
     * example 0.1 plus 0.2 gives 0.30000000000000004.
     */
    private Double price;
    /**
     * priceStr is stored alongside price and is not computed from it.
     */
    private String priceStr;
    /**
     * photos is a single string, and this class has no list form of it.
     */
    private String photos;
    /**
     * city and district pair with cityName and districtName, and each of them is set on its own.
     */
    private String city;
    private String cityName;
    private String district;
    private String districtName;
    /**
     * expireDate and updateTime are Long values while endTime is a String; nothing here converts
     * between them.
     */
    private Long expireDate;
    private String endTime;
    private Long updateTime;

    /**
     * The empty constructor leaves every field null, which suits code that fills the object
     * through setters.
     */
    public DemandRecordDo() {
    }

    /**
     * Sixteen positional parameters, several of the same type, so swapped arguments such as city
     * and cityName compile without error.
     */
    public DemandRecordDo(Integer id, Integer categoryId, String categoryName, Integer userId, String title, String content, Double price, String priceStr, String photos, String city, String cityName, String district, String districtName, Long expireDate, String endTime, Long updateTime) {
        this.id = id;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.userId = userId;
        this.title = title;
        this.content = content;
        this.price = price;
        this.priceStr = priceStr;
        this.photos = photos;
        this.city = city;
        this.cityName = cityName;
        this.district = district;
        this.districtName = districtName;
        this.expireDate = expireDate;
        this.endTime = endTime;
        this.updateTime = updateTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPhotos() {
        return photos;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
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

    public Long getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}

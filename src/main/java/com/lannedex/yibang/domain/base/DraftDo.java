/*
 * A mutable draft record that a multi-type list can show. getItemType turns the nullable type into
 * the row type. The other fields (location codes, category, photos, time range and price) are
 * plain values with getters and setters, and nothing keeps them consistent with each other.
 */
package com.lannedex.yibang.domain.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.math.BigDecimal;
import java.util.List;

/**
 * 草稿 (TradeConfig.toDraftDo)
 */
public class DraftDo implements MultiItemEntity {

    private Integer id;
    private Integer type;
    private String title;
    private String content;
    private String cityCode;
    private String districtCode;
    private String districtName;
    private Integer categoryId;
    private String categoryName;
    /**
     * The list is stored and returned by reference, so changes made through either side are
     * visible through the draft.
     */
    private List<String> photoList;
    /**
     * startTime and endTime are nullable Longs set separately from the text field time; nothing
     * here checks that start comes before end or that time matches them.
     */
    private Long startTime;
    private Long endTime;
    private String time;
    /**
     * priceStr and price are independent fields, and setting one does not update the other.
     */
    private String priceStr;
    private BigDecimal price;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    /** The draft's item type (110 service, 120 demand, 130/140 emergent) picks the row layout. */
    @Override
    public int getItemType() {
        // Guards against unboxing a null type, which would throw: a null type gives row type 0,
        // and type 120 gives 120.
        return type == null ? 0 : type;
    }
}

/*
 * Holds one draft's fields as mutable properties: owner and type ids, category, title, content,
 * photo and address text, a price, a start and end time, and city and district values. Accessors
 * only read and write fields. No default, check or derived value is applied, so each field is null
 * until its setter runs.
 */
package com.lannedex.yibang.po.trade;

import java.math.BigDecimal;

public class DraftPo {
    private Integer draftId;
    private Integer draftUserId;
    private Integer itemType;
    private Integer appCategory;
    private String draftTitle;
    private String itemPhoto;
    private String itemAddress;
    private String draftContent;

    /**
     * A BigDecimal price, so decimal amounts keep exact scale. It is null until set.
     */
    private BigDecimal itemPrice;
    /**
     * The start and end times are separate Longs. Nothing enforces that itemEndTime is after
     * itemStartTime.
     */
    private Long itemStartTime;
    private Long itemEndTime;

    /**
     * draftDistrict and draftDistrictName are independent Strings. Setting one does not update the
     * other.
     */
    private String draftCity;
    private String draftDistrict;
    private String draftDistrictName;

    public Integer getDraftId() {
        return draftId;
    }

    public void setDraftId(Integer draftId) {
        this.draftId = draftId;
    }

    public Integer getDraftUserId() {
        return draftUserId;
    }

    public void setDraftUserId(Integer draftUserId) {
        this.draftUserId = draftUserId;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Integer getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
    }

    public String getDraftTitle() {
        return draftTitle;
    }

    public void setDraftTitle(String draftTitle) {
        this.draftTitle = draftTitle;
    }

    public String getItemPhoto() {
        return itemPhoto;
    }

    public void setItemPhoto(String itemPhoto) {
        this.itemPhoto = itemPhoto;
    }

    public String getItemAddress() {
        return itemAddress;
    }

    public void setItemAddress(String itemAddress) {
        this.itemAddress = itemAddress;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
    }

    public String getDraftCity() {
        return draftCity;
    }

    public void setDraftCity(String draftCity) {
        this.draftCity = draftCity;
    }

    public String getDraftDistrict() {
        return draftDistrict;
    }

    public void setDraftDistrict(String draftDistrict) {
        this.draftDistrict = draftDistrict;
    }

    public String getDraftDistrictName() {
        return draftDistrictName;
    }

    public void setDraftDistrictName(String draftDistrictName) {
        this.draftDistrictName = draftDistrictName;
    }

    public Long getItemStartTime() {
        return itemStartTime;
    }

    public void setItemStartTime(Long itemStartTime) {
        this.itemStartTime = itemStartTime;
    }

    public Long getItemEndTime() {
        return itemEndTime;
    }

    public void setItemEndTime(Long itemEndTime) {
        this.itemEndTime = itemEndTime;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }
}

/*
 * Mutable request body that carries a draft's id, title and content along with the details of the
 * service listing: photo, address, city and district, type, category, price, coordinates and a
 * start/end time pair. It holds no logic. Each private field is read and written only through its
 * own getter/setter pair, and because every field is a reference type, a field that is never set
 * stays null.
 */
package com.lannedex.yibang.ui.trade.service.api.request;

import java.math.BigDecimal;

public class DraftRequest {
    /**
     * Like every numeric field here, the id is boxed, so a request can leave it null instead of
     * sending 0.
     */
    private Integer draftId; //草稿ID
    private String draftTitle; //草稿标题
    private String draftContent; //草稿内容
    private String itemPhoto; //服务图片
    private String itemAddress; //服务地址
    private String itemCity;//服务所在地市
    private String itemDistrinct;//服务所在区县
    private String itemType;//服务类型
    private Integer appCategory;//服务所属分类
    /**
     * BigDecimal keeps the price as an exact decimal, so an amount such as 19.90 is not rounded
     * the way a double would be.
     */
    private BigDecimal itemPrice; //服务价格
    /**
     * Longitude and latitude are separate boxed Doubles, so either one can be null on its own;
     * nothing here checks their ranges.
     */
    private Double itemLng; //服务经度
    private Double itemLat; //服务纬度
    /**
     * Start and end time are plain Long values; this class does not check that the start comes
     * before the end.
     */
    private Long itemSatrtTime; //服务开始时间
    private Long itemEndTime; //服务结束时间


    public Integer getDraftId() {
        return draftId;
    }

    public void setDraftId(Integer draftId) {
        this.draftId = draftId;
    }

    public String getDraftTitle() {
        return draftTitle;
    }

    public void setDraftTitle(String draftTitle) {
        this.draftTitle = draftTitle;
    }

    public String getDraftContent() {
        return draftContent;
    }

    public void setDraftContent(String draftContent) {
        this.draftContent = draftContent;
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

    public String getItemCity() {
        return itemCity;
    }

    public void setItemCity(String itemCity) {
        this.itemCity = itemCity;
    }

    public String getItemDistrinct() {
        return itemDistrinct;
    }

    public void setItemDistrinct(String itemDistrinct) {
        this.itemDistrinct = itemDistrinct;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public Integer getAppCategory() {
        return appCategory;
    }

    public void setAppCategory(Integer appCategory) {
        this.appCategory = appCategory;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public Double getItemLng() {
        return itemLng;
    }

    public void setItemLng(Double itemLng) {
        this.itemLng = itemLng;
    }

    public Double getItemLat() {
        return itemLat;
    }

    public void setItemLat(Double itemLat) {
        this.itemLat = itemLat;
    }

    public Long getItemSatrtTime() {
        return itemSatrtTime;
    }

    public void setItemSatrtTime(Long itemSatrtTime) {
        this.itemSatrtTime = itemSatrtTime;
    }

    public Long getItemEndTime() {
        return itemEndTime;
    }

    public void setItemEndTime(Long itemEndTime) {
        this.itemEndTime = itemEndTime;
    }
}

/*
 * Holds one gift's data as a mutable bean with a getter and setter per field, and no logic beyond
 * storing and returning values. Setters assign the argument as given, with no checks, so null,
 * negative or inconsistent values pass straight through. Any rule linking fields, such as between
 * the counts and the amounts, must be kept by the caller. Implementing Serializable lets an
 * instance go through Java object serialization with all its field values, since none is
 * transient.
 */
package com.lannedex.yibang.domain.gift;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Boxed fields start as null until a setter runs, while the four int fields start at 0, so callers
 * reading the Integer, Double, Long and BigDecimal getters must handle null.
 */
public class Gift implements Serializable {
    private Integer giftId;
    private Integer userId;
    private String giftCity;
    private String giftDistrict;
    /**
     * Latitude and longitude are boxed Double, so an unset position reads as null rather than 0.0,
     * which would be a real coordinate.
     */
    private Double giftLat;
    private Double giftLng;
    private String giftContent;
    private String giftPhoto;
    /**
     * Status, type and payment are plain integer codes; no constants or checks here restrict their
     * range.
     */
    private Integer giftStatus;
    private Integer giftType;
    private Integer giftPayment;
    private Integer giftDesNum;
    private Integer giftSurpNum;
    /**
     * The four amounts use BigDecimal, which keeps decimal values exact where a double would
     * round, and is immutable, so sharing the stored reference cannot change it behind the bean.
     */
    private BigDecimal giftPayAmount;
    private BigDecimal giftFeeAmount;
    private BigDecimal giftDesAmount;
    private BigDecimal giftSurpAmount;
    /**
     * Both times are boxed Long with no unit fixed here, and they stay null until set.
     */
    private Long giftEndTime;
    private Long createTime;
    private String giftLinkUrl;
    private String giftLinkTitle;
    /**
     * These counters are primitive int, so they read 0 rather than null when never set, and a
     * setter cannot store null for them.
     */
    private int giftCommentCount;
    private int giftViewCount;
    private int giftShareCount;
    /**
     * giftScope is also a primitive int defaulting to 0, unlike the boxed status and type codes.
     */
    private int giftScope;

    public int getGiftScope() {
        return giftScope;
    }

    public void setGiftScope(int giftScope) {
        this.giftScope = giftScope;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public String getGiftCity() {
        return giftCity;
    }

    public void setGiftCity(String giftCity) {
        this.giftCity = giftCity;
    }

    public String getGiftDistrict() {
        return giftDistrict;
    }

    public void setGiftDistrict(String giftDistrict) {
        this.giftDistrict = giftDistrict;
    }

    public Double getGiftLat() {
        return giftLat;
    }

    public void setGiftLat(Double giftLat) {
        this.giftLat = giftLat;
    }

    public Double getGiftLng() {
        return giftLng;
    }

    public void setGiftLng(Double giftLng) {
        this.giftLng = giftLng;
    }

    public String getGiftContent() {
        return giftContent;
    }

    public void setGiftContent(String giftContent) {
        this.giftContent = giftContent;
    }

    public String getGiftPhoto() {
        return giftPhoto;
    }

    public void setGiftPhoto(String giftPhoto) {
        this.giftPhoto = giftPhoto;
    }

    public Integer getGiftStatus() {
        return giftStatus;
    }

    public void setGiftStatus(Integer giftStatus) {
        this.giftStatus = giftStatus;
    }

    public Integer getGiftType() {
        return giftType;
    }

    public void setGiftType(Integer giftType) {
        this.giftType = giftType;
    }

    public Integer getGiftPayment() {
        return giftPayment;
    }

    public void setGiftPayment(Integer giftPayment) {
        this.giftPayment = giftPayment;
    }

    public Integer getGiftDesNum() {
        return giftDesNum;
    }

    public void setGiftDesNum(Integer giftDesNum) {
        this.giftDesNum = giftDesNum;
    }

    public Integer getGiftSurpNum() {
        return giftSurpNum;
    }

    public void setGiftSurpNum(Integer giftSurpNum) {
        this.giftSurpNum = giftSurpNum;
    }

    public BigDecimal getGiftPayAmount() {
        return giftPayAmount;
    }

    public void setGiftPayAmount(BigDecimal giftPayAmount) {
        this.giftPayAmount = giftPayAmount;
    }

    public BigDecimal getGiftFeeAmount() {
        return giftFeeAmount;
    }

    public void setGiftFeeAmount(BigDecimal giftFeeAmount) {
        this.giftFeeAmount = giftFeeAmount;
    }

    public BigDecimal getGiftDesAmount() {
        return giftDesAmount;
    }

    public void setGiftDesAmount(BigDecimal giftDesAmount) {
        this.giftDesAmount = giftDesAmount;
    }

    public BigDecimal getGiftSurpAmount() {
        return giftSurpAmount;
    }

    public void setGiftSurpAmount(BigDecimal giftSurpAmount) {
        this.giftSurpAmount = giftSurpAmount;
    }

    public Long getGiftEndTime() {
        return giftEndTime;
    }

    public void setGiftEndTime(Long giftEndTime) {
        this.giftEndTime = giftEndTime;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getGiftLinkUrl() {
        return giftLinkUrl;
    }

    public void setGiftLinkUrl(String giftLinkUrl) {
        this.giftLinkUrl = giftLinkUrl;
    }

    public String getGiftLinkTitle() {
        return giftLinkTitle;
    }

    public void setGiftLinkTitle(String giftLinkTitle) {
        this.giftLinkTitle = giftLinkTitle;
    }

    public int getGiftCommentCount() {
        return giftCommentCount;
    }

    public void setGiftCommentCount(int giftCommentCount) {
        this.giftCommentCount = giftCommentCount;
    }

    public int getGiftViewCount() {
        return giftViewCount;
    }

    public void setGiftViewCount(int giftViewCount) {
        this.giftViewCount = giftViewCount;
    }

    public int getGiftShareCount() {
        return giftShareCount;
    }

    /**
     * Like the other setters, this overwrites the count outright; no increment method exists, so a
     * caller that bumps a counter must read, add and write back itself.
     */
    public void setGiftShareCount(int giftShareCount) {
        this.giftShareCount = giftShareCount;
    }
}

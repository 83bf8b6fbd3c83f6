/*
 * Holds one emergent entry's data as mutable properties: ids and category, text and photo,
 * coordinates and distance, status and trade type, several counters, a service scope and a user
 * location, price, time span, and audit and apply fields. Getters and setters only copy values in
 * and out, with no checks, defaults or derived values. Every field is an object type, so each one
 * reads as null until a caller sets it.
 */
package com.lannedex.yibang.po.trade;

import java.math.BigDecimal;

public class EmergentPo {

    private Integer emergentId;
    private Integer emergentCategory;
    private Integer emergentUserId;
    private String emergentPhoto;
    private String emergentTitle;
    private String emergentContent;
    /**
     * Boxed here, unlike the primitive int distance in DemandPo. An unset value therefore reads as
     * null instead of 0, and unboxing it throws.
     */
    private Integer distance;
    /**
     * The coordinates are Doubles with no range check, and both are null until set.
     */
    private Double emergentLng;
    private Double emergentLat;

    private Integer emergentStatus;

    /**
     * A bare Integer code with the same name as the field in ChatGiftRecordPo. Nothing in this
     * class links the two.
     */
    private Integer appTradeType;

    /**
     * The fav, order, evaluate, evaluate-star and view counts are independent Integers. No method
     * here increments them or keeps any total, so callers read, add and set them back, handling
     * null first.
     */
    private Integer emergentFavCount;
    private Integer emergentOrderCount;

    private Integer emergentEvaluateCount;
    private Integer emergentEvaluateStarCount;

    private Integer emergentViewCount;


    private String emergentScopeCity;//服务城市
    private String emergentScopeDistrict;//服务区域
    /**
     * Has no inline note of its own. Nothing keeps it in step with emergentScopeDistrict, so both
     * must be set together.
     */
    private String emergentScopeDistrictName;

    /**
     * BigDecimal keeps the exact decimal scale of the price. Its value is immutable, so sharing
     * the reference cannot alter it.
     */
    private BigDecimal emergentPrice;//价格
    /**
     * The start and end times are separate Longs with no check that the end follows the start.
     */
    private Long emergentStartTime; //服务时间
    private Long emergentEndTime;

    /**
     * This user location pair is stored apart from the scope pair above. Setting one pair never
     * changes the other.
     */
    private String emergentCity;//用户所在城市
    private String emergentDistrict;//用户所在区域

    private String emergentAuditOpinion;//审核意见
    /**
     * The count and the status are separate Integers. Nothing here derives either one from the
     * other.
     */
    private Integer emergentApplyCount;//服务申请人数
    private Integer emergentApplyStatus;//服务申请状态


    public Integer getEmergentId() {
        return emergentId;
    }

    public void setEmergentId(Integer emergentId) {
        this.emergentId = emergentId;
    }

    public String getEmergentPhoto() {
        return emergentPhoto;
    }

    public void setEmergentPhoto(String emergentPhoto) {
        this.emergentPhoto = emergentPhoto;
    }

    public Integer getEmergentCategory() {
        return emergentCategory;
    }

    public void setEmergentCategory(Integer emergentCategory) {
        this.emergentCategory = emergentCategory;
    }

    public Integer getEmergentUserId() {
        return emergentUserId;
    }

    public void setEmergentUserId(Integer emergentUserId) {
        this.emergentUserId = emergentUserId;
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

    /**
     * Returns null rather than 0 when no distance has been set.
     */
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getEmergentStatus() {
        return emergentStatus;
    }

    public void setEmergentStatus(Integer emergentStatus) {
        this.emergentStatus = emergentStatus;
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

    public Integer getAppTradeType() {
        return appTradeType;
    }

    public void setAppTradeType(Integer appTradeType) {
        this.appTradeType = appTradeType;
    }

    public Integer getEmergentFavCount() {
        return emergentFavCount;
    }

    public void setEmergentFavCount(Integer emergentFavCount) {
        this.emergentFavCount = emergentFavCount;
    }

    public Integer getEmergentOrderCount() {
        return emergentOrderCount;
    }

    public void setEmergentOrderCount(Integer emergentOrderCount) {
        this.emergentOrderCount = emergentOrderCount;
    }

    public Integer getEmergentEvaluateCount() {
        return emergentEvaluateCount;
    }

    public void setEmergentEvaluateCount(Integer emergentEvaluateCount) {
        this.emergentEvaluateCount = emergentEvaluateCount;
    }

    public Integer getEmergentEvaluateStarCount() {
        return emergentEvaluateStarCount;
    }

    public void setEmergentEvaluateStarCount(Integer emergentEvaluateStarCount) {
        this.emergentEvaluateStarCount = emergentEvaluateStarCount;
    }

    public Integer getEmergentViewCount() {
        return emergentViewCount;
    }

    public void setEmergentViewCount(Integer emergentViewCount) {
        this.emergentViewCount = emergentViewCount;
    }

    public BigDecimal getEmergentPrice() {
        return emergentPrice;
    }

    public void setEmergentPrice(BigDecimal emergentPrice) {
        this.emergentPrice = emergentPrice;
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

    public String getEmergentScopeDistrictName() {
        return emergentScopeDistrictName;
    }

    public void setEmergentScopeDistrictName(String emergentScopeDistrictName) {
        this.emergentScopeDistrictName = emergentScopeDistrictName;
    }

    public String getEmergentAuditOpinion() {
        return emergentAuditOpinion;
    }

    public void setEmergentAuditOpinion(String emergentAuditOpinion) {
        this.emergentAuditOpinion = emergentAuditOpinion;
    }

    public Integer getEmergentApplyCount() {
        return emergentApplyCount;
    }

    public void setEmergentApplyCount(Integer emergentApplyCount) {
        this.emergentApplyCount = emergentApplyCount;
    }

    public Integer getEmergentApplyStatus() {
        return emergentApplyStatus;
    }

    public void setEmergentApplyStatus(Integer emergentApplyStatus) {
        this.emergentApplyStatus = emergentApplyStatus;
    }
}

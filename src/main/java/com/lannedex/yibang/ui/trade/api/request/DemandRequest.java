/*
 * Carries the fields of one emergent demand as a mutable bean: title, description, city and
 * district, service scope, category, reward, coordinates, photo, expiry and group. It has no
 * logic, and each field is read and written through its own getter and setter with no checks
 * between them.
 */
package com.lannedex.yibang.ui.trade.api.request;

import java.math.BigDecimal;

/**
 * Every field uses a wrapper type, so each one starts as null and null stays distinct from a real
 * value such as 0. A setter stores whatever it is given, null included, and a getter returns that
 * value unchanged.
 */
public class DemandRequest {

    // 应急需求 id
    private Integer demandId;

    // 应急需求标题
    private String demandTitle;

    // 应急需求描述
    private String demandDesc;

    // 应急活动城市
    private String demandCity;

    // 应急活动区县
    private String demandDistrict;

    // 服务城市范围
    private String demandScopeCity;

    // 服务区县范围
    private String demandScopeDistrict;

    // 需求类目
    private Integer demandCategory;

    // 需求悬赏价格
    private BigDecimal demandReward;

    // 经度
    private Double demandLng;

    // 纬度
    private Double demandLat;

    // 需求图片
    private String demandPhoto;

    // 需求有效期
    private Long demandExpireDate;

    // 需求组 id
    private Integer groupId;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public String getDemandTitle() {
        return demandTitle;
    }

    public void setDemandTitle(String demandTitle) {
        this.demandTitle = demandTitle;
    }

    public String getDemandDesc() {
        return demandDesc;
    }

    public void setDemandDesc(String demandDesc) {
        this.demandDesc = demandDesc;
    }

    public String getDemandCity() {
        return demandCity;
    }

    public void setDemandCity(String demandCity) {
        this.demandCity = demandCity;
    }

    public String getDemandDistrict() {
        return demandDistrict;
    }

    public void setDemandDistrict(String demandDistrict) {
        this.demandDistrict = demandDistrict;
    }

    public String getDemandScopeCity() {
        return demandScopeCity;
    }

    public void setDemandScopeCity(String demandScopeCity) {
        this.demandScopeCity = demandScopeCity;
    }

    public String getDemandScopeDistrict() {
        return demandScopeDistrict;
    }

    public void setDemandScopeDistrict(String demandScopeDistrict) {
        this.demandScopeDistrict = demandScopeDistrict;
    }

    public Integer getDemandCategory() {
        return demandCategory;
    }

    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    /**
     * The reward is a BigDecimal, which keeps decimal amounts exact, so 0.1 stays 0.1 rather than
     * becoming the nearby binary fraction a double would hold. BigDecimal is immutable, so the
     * stored instance cannot change after it is set.
     */
    public BigDecimal getDemandReward() {
        return demandReward;
    }

    public void setDemandReward(BigDecimal demandReward) {
        this.demandReward = demandReward;
    }

    /**
     * Longitude is a boxed Double, so null means no position has been set, while 0.0 is a real
     * coordinate on the prime meridian.
     */
    public Double getDemandLng() {
        return demandLng;
    }

    public void setDemandLng(Double demandLng) {
        this.demandLng = demandLng;
    }

    public Double getDemandLat() {
        return demandLat;
    }

    public void setDemandLat(Double demandLat) {
        this.demandLat = demandLat;
    }

    public String getDemandPhoto() {
        return demandPhoto;
    }

    public void setDemandPhoto(String demandPhoto) {
        this.demandPhoto = demandPhoto;
    }

    public Long getDemandExpireDate() {
        return demandExpireDate;
    }

    public void setDemandExpireDate(Long demandExpireDate) {
        this.demandExpireDate = demandExpireDate;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }
}

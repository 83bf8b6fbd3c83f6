/*
 * Carries one demand's data as mutable bean properties: ids, category, title and text, reward,
 * place and coordinates, times, status and audit fields, a group id and follow data. Getters
 * return fields as stored and setters overwrite them with no validation or calculation. Most
 * fields are boxed and start as null, but three are primitive ints that start at 0.
 */
package com.lannedex.yibang.po.trade;

import java.math.BigDecimal;

public class DemandPo {
    private Integer demandId;
    private Integer demandCategory;
    private Integer demandUserId;
    private String demandTitle;
    private String demandDesc;
    /**
     * Kept as BigDecimal so decimal amounts keep their exact scale. BigDecimal is immutable, so
     * the stored value cannot change through a caller's reference.
     */
    private BigDecimal demandReward;
    private String  demandCity;
    /**
     * demandCreateTime and demandExpireDate are independent Longs. Nothing checks that the expiry
     * comes after creation, and both are null until set.
     */
    private Long demandCreateTime;
    private Integer demandStatus;
    private Integer helperUserId;
    private String demandHeadPhoto;
    private String demandPhoto;
    private Long demandExpireDate;
    private String demandDistrict;
    private String demandAddress;
    /**
     * The coordinates are Doubles with no range check. They are null until set, so arithmetic on
     * them must test for null first.
     */
    private Double demandLng;
    private Double demandLat;
    /**
     * distance, isFollow and demandFollowCount are primitive ints. They default to 0 and can never
     * be null, so an unset value reads the same as a real 0. Passing a null Integer to their
     * setters throws on unboxing.
     */
    private int distance;
    private int isFollow;
    private int demandFollowCount;
    private Integer groupId;
    /**
     * Audit state is split into an Integer status and a free-text String. Nothing here keeps the
     * two in step.
     */
    private Integer demandAuditStatus;
    private String demandAuditOption;
    /**
     * A separate Integer status with no link to demandStatus or demandAuditStatus in this class.
     */
    private Integer demandApplyStatus;

    public Integer getDemandId() {
        return demandId;
    }

    public void setDemandId(Integer demandId) {
        this.demandId = demandId;
    }

    public Integer getDemandCategory() {
        return demandCategory;
    }

    public void setDemandCategory(Integer demandCategory) {
        this.demandCategory = demandCategory;
    }

    public Integer getDemandUserId() {
        return demandUserId;
    }

    public void setDemandUserId(Integer demandUserId) {
        this.demandUserId = demandUserId;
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

    public BigDecimal getDemandReward() {
        return demandReward;
    }

    public void setDemandReward(BigDecimal demandReward) {
        this.demandReward = demandReward;
    }

    public String getDemandCity() {
        return demandCity;
    }

    public void setDemandCity(String demandCity) {
        this.demandCity = demandCity;
    }

    public Long getDemandCreateTime() {
        return demandCreateTime;
    }

    public void setDemandCreateTime(Long demandCreateTime) {
        this.demandCreateTime = demandCreateTime;
    }

    public Integer getDemandStatus() {
        return demandStatus;
    }

    public void setDemandStatus(Integer demandStatus) {
        this.demandStatus = demandStatus;
    }

    public Integer getHelperUserId() {
        return helperUserId;
    }

    public void setHelperUserId(Integer helperUserId) {
        this.helperUserId = helperUserId;
    }


    public String getDemandHeadPhoto() {
        return demandHeadPhoto;
    }

    public void setDemandHeadPhoto(String demandHeadPhoto) {
        this.demandHeadPhoto = demandHeadPhoto;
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

    public String getDemandDistrict() {
        return demandDistrict;
    }

    public void setDemandDistrict(String demandDistrict) {
        this.demandDistrict = demandDistrict;
    }

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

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

    /**
     * A fresh DemandPo returns 0 here, while a fresh EmergentPo returns null from its getDistance,
     * because that class uses Integer for the same field name.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getDemandFollowCount() {
        return demandFollowCount;
    }

    public void setDemandFollowCount(int demandFollowCount) {
        this.demandFollowCount = demandFollowCount;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getDemandAuditStatus() {
        return demandAuditStatus;
    }

    public void setDemandAuditStatus(Integer demandAuditStatus) {
        this.demandAuditStatus = demandAuditStatus;
    }

    public String getDemandAuditOption() {
        return demandAuditOption;
    }

    public void setDemandAuditOption(String demandAuditOption) {
        this.demandAuditOption = demandAuditOption;
    }

    public Integer getDemandApplyStatus() {
        return demandApplyStatus;
    }

    public void setDemandApplyStatus(Integer demandApplyStatus) {
        this.demandApplyStatus = demandApplyStatus;
    }
}

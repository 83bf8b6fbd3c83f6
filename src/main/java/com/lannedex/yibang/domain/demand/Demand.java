/*
 * Holds one demand record as a mutable bean: category, owner and helper user ids, title and
 * description, a reward amount, city, district, address and coordinates, timestamps, a status
 * code, photos, an audit opinion, a group id, and three int display values for distance, follow
 * state and follow count. Each field has a plain getter and setter that store and return the value
 * unchanged, with no validation and no derived values. Identity rests on demandId alone, because
 * equals and hashCode both read only that field, so it should be set before the object is compared
 * or put in a hash-based collection.
 */
package com.lannedex.yibang.domain.demand;

import com.lannedex.yibang.utils.NumberUtils;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class shape;
 * adding, removing or retyping a field changes it, and streams written before the change then fail
 * to deserialize.
 */
public class Demand implements Serializable{
    
    private Integer demandId;

    private Integer demandCategory;
    
    private Integer demandUserId;
    
    private String demandTitle;
    
    private String demandDesc;
    
    private BigDecimal demandReward;
    
    private String demandCity;
    
    /**
     * The create time and expire date are boxed Long values that stay null until set, so unboxing
     * them to long in arithmetic throws NullPointerException; this class does not enforce any unit
     * or any order between them.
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
     * Longitude and latitude are boxed Double values that may be null; this class never computes
     * distance from them, so the int distance field below is only what a caller sets.
     */
    private Double demandLng;
    
    private Double demandLat;
    
    private String demandAuditOpinion;
    
    /**
     * These three fields are primitive int, unlike the boxed fields above, so they can never be
     * null and read as 0 until a setter runs; a missing value cannot be told apart from a real 0.
     */
    private int distance;
    
    private int isFollow;
    
    private int demandFollowCount;
    
    private Integer groupId;

    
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

    public String getDemandAuditOpinion() {
        return demandAuditOpinion;
    }

    public void setDemandAuditOpinion(String demandAuditOpinion) {
        this.demandAuditOpinion = demandAuditOpinion;
    }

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

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise a null argument fails the instanceof
        // test and returns false, while an instance of any subclass passes it.
        if (this != obj) {
            if (!(obj instanceof Demand)) {
                return false;
            }
            Demand model = (Demand) obj;

            // Equality is delegated to NumberUtils.isEqual on the two demandId values, and no
            // other field is compared, so two demands that differ only in title, status or reward
            // are not made unequal by those fields.
            return NumberUtils.isEqual(demandId, model.getDemandId());
        }
        else
            return true;

    }

    /**
     * demandId must be non-null, or this throws NullPointerException. For example, id 7 gives
     * 7 * 31 = 217, and the product wraps on int overflow without error. Changing demandId while
     * the object sits in a hash-based collection leaves it unreachable there.
     */
    @Override
    public int hashCode() {

        return demandId.hashCode() * 31;
    }

}

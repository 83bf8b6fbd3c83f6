/*
 * Carries the fields of one demand as a flat, mutable holder whose getters return and setters
 * assign each field directly, with no checks or derived values. Reward and coordinates are
 * doubles, category and day count are ints, and the rest are strings. Strings start as null and
 * the numeric fields start at 0 or 0.0 until set.
 */
package com.lannedex.yibang.library.network.entities.base;

public class PublishDemand {
    private int serviceCategory;
    private String demandTitle;
    private String demandDesc;
    /**
     * A double, so a reward such as 0.1 is held in binary floating point; no rounding or scale is
     * applied here.
     */
    private double demandReward;
    private String demandPhoto;
    private String demandCity;
    private String demandDistrict;
    private String demandAddress;
    private double demandLng;
    private double demandLat;
    /**
     * Expiry is spread over three independent fields: expireDate and expireTime as strings, and
     * validDayCount as an int. No setter derives one from the others or checks that they agree, so
     * callers set whichever ones they need.
     */
    private String expireDate;
    private String expireTime;
    /**
     * Starts at 0; the setter takes any int, negatives included, because it does no range check.
     */
    private int validDayCount;

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getValidDayCount() {
        return validDayCount;
    }

    public void setValidDayCount(int validDayCount) {
        this.validDayCount = validDayCount;
    }

    public int getServiceCategory() {
        return serviceCategory;
    }

    public void setServiceCategory(int serviceCategory) {
        this.serviceCategory = serviceCategory;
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

    public double getDemandReward() {
        return demandReward;
    }

    public void setDemandReward(double demandReward) {
        this.demandReward = demandReward;
    }

    public String getDemandPhoto() {
        return demandPhoto;
    }

    public void setDemandPhoto(String demandPhoto) {
        this.demandPhoto = demandPhoto;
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

    public String getDemandAddress() {
        return demandAddress;
    }

    public void setDemandAddress(String demandAddress) {
        this.demandAddress = demandAddress;
    }

    public double getDemandLng() {
        return demandLng;
    }

    public void setDemandLng(double demandLng) {
        this.demandLng = demandLng;
    }

    public double getDemandLat() {
        return demandLat;
    }

    public void setDemandLat(double demandLat) {
        this.demandLat = demandLat;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }
}

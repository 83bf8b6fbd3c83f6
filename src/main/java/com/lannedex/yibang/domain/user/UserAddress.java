/*
 * Holds one saved address of a user as a serializable mutable bean: area code and names, city,
 * street detail, contact name and phone, coordinates and owner id. No method here validates or
 * links these fields.
 */
package com.lannedex.yibang.domain.user;

import java.io.Serializable;

public class UserAddress implements Serializable {

    private Integer addressId;

    /**
     * The area code is kept apart from addressAreaName, so setting either one leaves the other
     * unchanged.
     */
    private String addressAreaCode;

    private String addressCity;

    private String addressDetail;

    /**
     * Stored as an Integer and not a boolean, so it may be null; this class does not fix which
     * code means default.
     */
    private Integer addressIsDefault;//是否默认

    private String addressUserName;

    private String addressUserPhone;

    /**
     * Longitude and latitude are primitive doubles, so an address whose coordinates were never set
     * reads back as 0.0, 0.0, and that cannot be told apart from a real point at those values.
     */
    private double addressLng;//经度

    private double addressLat;//纬度

    private Integer addressUserId;//用户

    private String addressAreaName;//区域

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public Integer getAddressIsDefault() {
        return addressIsDefault;
    }

    public void setAddressIsDefault(Integer addressIsDefault) {
        this.addressIsDefault = addressIsDefault;
    }

    public Integer getAddressUserId() {
        return addressUserId;
    }

    public void setAddressUserId(Integer addressUserId) {
        this.addressUserId = addressUserId;
    }

    public String getAddressUserName() {
        return addressUserName;
    }

    public void setAddressUserName(String addressUserName) {
        this.addressUserName = addressUserName;
    }

    public String getAddressUserPhone() {
        return addressUserPhone;
    }

    public void setAddressUserPhone(String addressUserPhone) {
        this.addressUserPhone = addressUserPhone;
    }

    public String getAddressAreaCode() {
        return addressAreaCode;
    }

    public void setAddressAreaCode(String addressAreaCode) {
        this.addressAreaCode = addressAreaCode;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public void setAddressLng(double addressLng) {
        this.addressLng = addressLng;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(double addressLat) {
        this.addressLat = addressLat;
    }

    public String getAddressAreaName() {
        return addressAreaName;
    }

    public void setAddressAreaName(String addressAreaName) {
        this.addressAreaName = addressAreaName;
    }
}

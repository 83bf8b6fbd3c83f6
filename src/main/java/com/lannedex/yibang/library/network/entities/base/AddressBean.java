/*
 * Holds one address record as mutable properties, with a plain getter and setter for each field
 * and no logic or validation. It implements Serializable, so whole instances can be written out
 * and read back.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before such a change fail to deserialize
 * after it.
 */
public class AddressBean implements Serializable {

    private int addressId;
    /**
     * Kept as an int rather than a boolean, so any integer is accepted. Nothing here restricts it
     * to particular values, and an unset instance reads 0.
     */
    private int addressIsDefault;
    private int addressUserId;
    private String addressUserName;
    private String addressUserPhone;

    private String addressAreaCode;
    private String addressCity;
    private String addressDetail;

    /**
     * Both coordinates are primitive doubles, so an instance that was never set reads 0.0 for each
     * rather than null. These fields alone cannot tell an unset position from one at 0.0, 0.0.
     */
    private double addressLng;
    private double addressLat;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressIsDefault() {
        return addressIsDefault;
    }

    public void setAddressIsDefault(int addressIsDefault) {
        this.addressIsDefault = addressIsDefault;
    }

    public int getAddressUserId() {
        return addressUserId;
    }

    public void setAddressUserId(int addressUserId) {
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

}

/*
 * Holds one QR code record as an id, a type code and a link string. It mirrors QrCodeParamsPo but
 * carries a link in place of parameters, and no field is validated.
 */
package com.lannedex.yibang.po.vendor;

public class QrCodeUrlPo {
    private Integer qrCodeId;
    /**
     * Stored as given; nothing here checks that it is a well-formed link.
     */
    private String qrCodeLink;
    private Integer qrCodeType;

    public Integer getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(Integer qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getQrCodeLink() {
        return qrCodeLink;
    }

    public void setQrCodeLink(String qrCodeLink) {
        this.qrCodeLink = qrCodeLink;
    }

    public Integer getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(Integer qrCodeType) {
        this.qrCodeType = qrCodeType;
    }
}

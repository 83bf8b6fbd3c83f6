/*
 * Holds one QR code record: an id, a type code and a parameter string, with plain getters and
 * setters and no validation. All three fields stay null until set.
 */
package com.lannedex.yibang.po.vendor;

public class QrCodeParamsPo {
    private Integer qrCodeId;
    /**
     * Kept as one opaque string; nothing here parses or splits it.
     */
    private String qrCodeParams;
    private Integer qrCodeType;

    public Integer getQrCodeId() {
        return qrCodeId;
    }

    public void setQrCodeId(Integer qrCodeId) {
        this.qrCodeId = qrCodeId;
    }

    public String getQrCodeParams() {
        return qrCodeParams;
    }

    public void setQrCodeParams(String qrCodeParams) {
        this.qrCodeParams = qrCodeParams;
    }

    public Integer getQrCodeType() {
        return qrCodeType;
    }

    public void setQrCodeType(Integer qrCodeType) {
        this.qrCodeType = qrCodeType;
    }
}

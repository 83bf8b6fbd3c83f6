/*
 * Pairs a QR code's params string with an id and an integer type. The three-argument constructor
 * fills all three fields at once, while the empty one leaves them null until their setters run.
 */
package com.lannedex.yibang.domain.vendor;

/**
 * 二维码参数
 */
public class QrCodeParamsDo {

    private Integer id;
    private String params;
    private Integer type;

    public QrCodeParamsDo() {
    }

    public QrCodeParamsDo(Integer id, String params, Integer type) {
        this.id = id;
        this.params = params;
        this.type = type;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}

/*
 * Plain request bean carrying two strings, the area code and the banner position, filled through
 * its setters before sending; nothing checks or defaults either value.
 */
package com.lannedex.yibang.ui.base.api.request;

/**
 * 地区轮播图请求: 区县编码和轮播位置 (如 "nest", "newsHomeTop")
 */
public class BannerRequest {
    private String areaCode;
    private String position;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}

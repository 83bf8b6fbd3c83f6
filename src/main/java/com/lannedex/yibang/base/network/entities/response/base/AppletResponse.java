package com.lannedex.yibang.base.network.entities.response.base;

/**
 * The address of an in-app page (activity, applet, QR code).
 */
public class AppletResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

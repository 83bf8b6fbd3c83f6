package com.lannedex.yibang.base.properties;

/**
 * 开发环境: app, image and page servers all live at one base address, by default the local
 * machine; the address stored under the preference "baseUrl" replaces it (YIApplication.initAppConfig).
 */
public class DevPropertie implements IPropertie {
    private String baseUrl = "http://localhost:8080/";

    @Override
    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    @Override
    public String getAppServerUrl() {
        return baseUrl;
    }

    @Override
    public String getImageServerUrl() {
        return baseUrl;
    }

    /** Page paths are appended with a leading "/", so no trailing slash here. */
    @Override
    public String getViewServerUrl() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    @Override
    public String getAppImageBucket() {
        return "yibang-dev";
    }

    @Override
    public String getAppId() {
        return "yibang-dev";
    }

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getAppCode() {
        return "";
    }
}

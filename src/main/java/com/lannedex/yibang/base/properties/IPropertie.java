package com.lannedex.yibang.base.properties;

/**
 * The server addresses and app keys of one environment (dev, beta, online).
 */
public interface IPropertie {
    /** Points the app, image and page servers at one base address (dev only). */
    void setBaseUrl(String baseUrl);

    String getAppServerUrl();

    String getImageServerUrl();

    String getViewServerUrl();

    String getAppImageBucket();

    String getAppId();

    String getAppKey();

    String getAppCode();
}

/*
 * Reuses the parent's logic but fixes every address. The constructor sets the app server base, and
 * the image and page addresses are overridden outright.
 */
package com.lannedex.yibang.base.properties;

/**
 * 线上环境: fixed addresses; setBaseUrl is not used here.
 */
public class OnlinePropertie extends DevPropertie {

    public OnlinePropertie() {
        // Goes through the parent's setter, so getAppServerUrl returns this base. A later
        // setBaseUrl call would move only that address.
        setBaseUrl("https://api.example.com/");
    }

    @Override
    public String getImageServerUrl() {
        return "https://img.example.com/";
    }

    @Override
    public String getViewServerUrl() {
        return "https://m.example.com";
    }

    @Override
    public String getAppImageBucket() {
        return "yibang-online";
    }

    @Override
    public String getAppId() {
        return "yibang-online";
    }
}

/*
 * Reuses the parent's logic but fixes every address. The constructor sets the app server base, and
 * the image and page addresses are overridden outright.
 */
package com.lannedex.yibang.base.properties;

/**
 * 预览环境: fixed addresses; setBaseUrl is not used here.
 */
public class BetaPropertie extends DevPropertie {

    public BetaPropertie() {
        // Goes through the parent's setter, so getAppServerUrl returns this base. A later
        // setBaseUrl call would move only that address.
        setBaseUrl("https://beta.api.example.com/");
    }

    @Override
    public String getImageServerUrl() {
        return "https://beta.img.example.com/";
    }

    @Override
    public String getViewServerUrl() {
        return "https://beta.m.example.com";
    }

    @Override
    public String getAppImageBucket() {
        return "yibang-beta";
    }

    @Override
    public String getAppId() {
        return "yibang-beta";
    }
}

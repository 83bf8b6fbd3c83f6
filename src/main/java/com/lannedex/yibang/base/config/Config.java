package com.lannedex.yibang.base.config;

/**
 * Runtime configuration: the environment ("type" preference) and the addresses and keys of the
 * chosen IPropertie, filled in by YIApplication.initAppConfig. Third-party keys are empty here.
 */
public class Config {
    /** Environment name: dev, beta, online or the channel name. */
    public static String appToken;
    public static String appServerUrl;
    /** Ends with "/"; image paths are appended directly. */
    public static String imageServerUrl;
    /** No trailing "/"; page paths start with "/". */
    public static String viewServerUrl;
    public static String BASE_URL;
    public static String VIEW_SERVER_URL;
    public static String appImageBucket;
    public static String appId;
    public static String appKey;
    public static String appCode;
    public static String pushServerUrl = "https://api.jpush.cn/";

    public static String wechatAppId = "";
    public static String secretToken = "";
    public static String tencentAppId = "";
    public static String tokenSalt = "";
    public static String altAppId = "";
    public static String checksumKey = "";
    public static String signingKey = "";
    public static String md5Key = "";
}

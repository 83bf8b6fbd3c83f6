/*
 * Maps the server's application error codes to Chinese messages for display; ApiErrorCode holds
 * body-level codes and HttpErrorCode holds standard HTTP status codes.
 */
package com.lannedex.yibang.base.network;

import java.util.HashMap;

public class NetWorkCodeHelper {

    /**
     * Interface fields are implicitly public static final int constants, so ApiErrorCode.needLogin
     * is simply -2.
     */
    interface ApiErrorCode {
        int exception = -1; //异常错误
        int needLogin = -2; //请登录
        int dataExists = -3; //数据已存在
        int dataNotExists = -4; //数据不存在
        int captchaWrong = -5; //验证码不正确
        int tooFrequent = -6; //操作不能太频繁
        int insufficientScore = -7; //积分不足
        int levelMismatch = -8; //等级不对
        int dataExpired = -9; //数据已失效
        int exceedLimit = 10; //超过次数
    }

    /**
     * These status codes are not put into the map, so getErrorMessages().get(404) returns null.
     */
    interface HttpErrorCode {
        int unauthorized = 401; //未认证
        int forbidden = 403; //禁止访问
        int notFound = 404; //找不到请求
        int requestTimeout = 408; //请求超时
        int internalServerError = 500; //服务器内部错误
        int badGateway = 502; //错误网关
        int serviceUnavailable = 503; //服务暂不可用
        int gatewayTimeout = 504; //网关超时
    }

    /**
     * Builds a fresh map on every call, so a caller may change its copy freely; keys are
     * autoboxed, so get(-2) finds the needLogin message.
     */
    public static HashMap<Integer, String> getErrorMessages() {
        HashMap<Integer, String> hashMap = new HashMap();
        hashMap.put(ApiErrorCode.exception, "异常错误");
        hashMap.put(ApiErrorCode.needLogin, "请登录");
        hashMap.put(ApiErrorCode.dataExists, "数据已存在");
        hashMap.put(ApiErrorCode.dataNotExists, "数据不存在");
        hashMap.put(ApiErrorCode.captchaWrong, "验证码不正确");
        hashMap.put(ApiErrorCode.tooFrequent, "操作不能太频繁");
        hashMap.put(ApiErrorCode.insufficientScore, "积分不足");
        hashMap.put(ApiErrorCode.levelMismatch, "等级不对");
        hashMap.put(ApiErrorCode.dataExpired, "数据已失效");
        hashMap.put(ApiErrorCode.exceedLimit, "超过次数");
        return hashMap;
    }
}

/*
 * Wraps the map returned by Alipay's payV2 call and keeps only its resultStatus, result and memo
 * entries; any other key is ignored.
 */
package com.lannedex.yibang.utils.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝PayTask.payV2返回结果：resultStatus为"9000"代表支付成功
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, so every getter returns null and getResultInfo
        // prints "null" inside each pair of braces.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultInfo() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

/*
 * Starts a WeChat Pay payment from the prepay JSON the server returns. It reuses the API object
 * kept under "wxApi", or creates one for the configured app id, and stops with a toast when the
 * WeChat client is not installed. Otherwise it copies the JSON fields into a PayReq and sends it.
 * Malformed JSON only shows a failure toast, and the payment result never comes back through this
 * method.
 */
package com.lannedex.yibang.utils;

import android.content.Context;

import com.lannedex.baselib.base.BaseApplication;
import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.yibang.base.config.Config;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付：把服务端返回的预支付信息交给微信客户端，结果回到wxapi.WXPayEntryActivity
 */
public class WXPayUtils {

    public static void pay(Context context, String payInfo) {
        IWXAPI api = (IWXAPI) BaseApplication.getGlobal("wxApi");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), Config.wechatAppId);
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信客户端");
            return;
        }
        try {
            JSONObject json = new JSONObject(payInfo);
            PayReq req = new PayReq();
            // When a key is missing, appid falls back to the configured app id and package falls
            // back to "Sign=WXPay". Every other missing field becomes an empty string through
            // optString.
            req.appId = json.optString("appid", Config.wechatAppId);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.sign = json.optString("sign");
            api.sendReq(req);
        } catch (JSONException e) {
            ToastUtils.showToast("支付失败");
        }
    }
}

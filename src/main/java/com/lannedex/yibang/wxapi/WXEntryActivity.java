/*
 * Receives WeChat SDK callback intents and hands each one to an IWXAPI. It closes as soon as any
 * request or response arrives, or at once when the SDK does not handle the launching intent.
 */
package com.lannedex.yibang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lannedex.baselib.base.BaseApplication;
import com.lannedex.yibang.base.config.Config;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录/分享回调：把微信返回的结果交给微信SDK处理后关闭（登录结果由社会化组件回调给发起页面）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A shared instance stored under wxApi is reused; otherwise one is created with the app id
        // from Config.
        api = (IWXAPI) BaseApplication.getGlobal("wxApi");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, Config.wechatAppId);
        }
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}

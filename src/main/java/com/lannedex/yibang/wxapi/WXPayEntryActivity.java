/*
 * Receives the result of a WeChat Pay request. The WeChat open SDK launches this activity with an
 * intent, and onCreate or onNewIntent passes it to IWXAPI.handleIntent, which calls back onResp. A
 * successful pay result is broadcast as a bare "wxPay" intent, while cancellation and failure each
 * show a toast. The screen finishes after every response.
 */
package com.lannedex.yibang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lannedex.baselib.base.BaseApplication;
import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.Config;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调：支付成功时发出"wxPay"广播（WXPayReceiver），其余结果提示后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_wxpay_result);
        // The shared IWXAPI stored under "wxApi" is reused when it is present. Otherwise a new one
        // is made from Config.wechatAppId, so handleIntent always has an instance.
        api = (IWXAPI) BaseApplication.getGlobal("wxApi");
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, Config.wechatAppId);
        }
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest callback when an existing instance
        // of the activity receives it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types skip the toasts but still reach finish() below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                sendBroadcast(new Intent("wxPay"));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast("支付已取消");
            } else {
                ToastUtils.showToast("支付失败");
            }
        }
        finish();
    }
}

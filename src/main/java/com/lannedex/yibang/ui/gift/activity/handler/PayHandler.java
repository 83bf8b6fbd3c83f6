/*
 * Turns a payment result message into a success or failure callback. A MSG_PAY message carries the
 * result map in obj, which is wrapped in PayResult. Its result status picks which OnPayListener
 * method runs, on the thread the handler is bound to.
 */
package com.lannedex.yibang.ui.gift.activity.handler;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lannedex.yibang.utils.alipay.PayResult;

import java.util.Map;

public class PayHandler extends Handler {
    /**
     * Messages with any other what value fall through the switch and are ignored.
     */
    public static final int MSG_PAY = 1001;

    public interface OnPayListener {
        void onPaySuccess();

        void onPayFailure();
    }

    private final OnPayListener listener;

    public PayHandler(OnPayListener listener) {
        this.listener = listener;
    }

    /*
    * 实现onPaySuccess()和onPayFailure() 处理支付后回调
    * */
    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case PayHandler.MSG_PAY:
                // obj must be a Map; any other type throws ClassCastException here.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    listener.onPaySuccess();
                } else {
                    listener.onPayFailure();
                }
                break;
        }
    }
}

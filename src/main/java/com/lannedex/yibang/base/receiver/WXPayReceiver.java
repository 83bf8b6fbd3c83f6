package com.lannedex.yibang.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信支付结果广播："wxPay"由WXPayEntryActivity在支付成功时发出
 */
public class WXPayReceiver extends BroadcastReceiver {

    public interface ReceiveBroadcastListener {
        void onBroadcastReceived();
    }

    private ReceiveBroadcastListener listener;

    public void setListener(ReceiveBroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onBroadcastReceived();
        }
    }
}

/*
 * Bridges the "wxPay" broadcast to one callback. A screen creates the receiver, sets its listener
 * and registers it with a context, and each matching broadcast calls that listener.
 */
package com.lannedex.yibang.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * 微信支付结果广播："wxPay"由WXPayEntryActivity在支付成功时发出
 */
public class WXPayReceiver extends BroadcastReceiver {

    public interface ReceiveBroadcastListener {
        void onBroadcastReceived();
    }

    /**
     * Holds one listener; setting another replaces the first.
     */
    private ReceiveBroadcastListener listener;

    public void setListener(ReceiveBroadcastListener listener) {
        this.listener = listener;
    }

    /**
     * Registers this receiver for "wxPay", not exported where the platform allows it, so only the
     * app's own broadcast reaches it.
     */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter("wxPay");
        // RECEIVER_NOT_EXPORTED exists from Android 13, so older versions use the two-argument
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before setListener are dropped, not queued.
        if (listener != null) {
            listener.onBroadcastReceived();
        }
    }
}

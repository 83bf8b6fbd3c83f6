/*
 * Drops rapid repeat clicks: dispatchClick forwards a click to the listener only if more than
 * delayTime milliseconds (500 by default) have passed since the last forwarded click.
 */
package com.lannedex.yibang.delegate;

import android.view.View;

public class NoDoubleClickDelegate {

    public NoDoubleClickDelegate(NoDoubleClickListener clickListener) {
        this.clickListener = clickListener;
        this.delayTime = 500;
    }

    public NoDoubleClickDelegate(NoDoubleClickListener clickListener, long delayTime) {
        this.clickListener = clickListener;
        this.delayTime = delayTime;
    }

    public NoDoubleClickListener clickListener;

    private long lastClickTime;
    private final long delayTime;

    public void dispatchClick(View v) {
        if (clickListener != null) {
            long currentTime = System.currentTimeMillis();
            // Strictly greater: with delayTime 500, a click exactly 500 ms after the last
            // forwarded one is dropped, and dropped clicks never move lastClickTime forward.
            if (currentTime - lastClickTime > delayTime) {
                clickListener.onNoDoubleClick(v);
                lastClickTime = currentTime;
            }
        }
    }

    public interface NoDoubleClickListener {
        void onNoDoubleClick(View v);
    }
}

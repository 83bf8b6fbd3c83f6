/*
 * Drives a verification-code button from CountDownTimer callbacks. Each tick disables the button
 * and shows the seconds left, and onFinish enables it again; nothing changes until the caller
 * calls start().
 */
package com.lannedex.yibang.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的倒计时: 计时中按钮不可点, 显示剩余秒数; 结束后恢复可点并显示"重新获取"
 */
public class CountDownButtonTimer extends CountDownTimer {

    private TextView button;

    /**
     * @param button            获取验证码的按钮
     * @param millisInFuture    总时长(毫秒)
     * @param countDownInterval 间隔(毫秒)
     */
    public CountDownButtonTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setClickable(false);
        // Adding 999 rounds up, so the label never reads 0 while still ticking: 59001 ms shows 60
        // and 1 ms shows 1.
        button.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setClickable(true);
        button.setText("重新获取");
    }
}

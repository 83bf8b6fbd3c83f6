/*
 * Drives a resend button as a countdown. Each tick disables clicks, shows the whole seconds left
 * with the first two characters in red, and sets a gray background. onFinish restores the prompt
 * text, clickability and a yellow background. The countdown runs only after start() from
 * CountDownTimer is called.
 */
package com.lannedex.yibang.widget;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.lannedex.yibang.R;

// 继承CountDownTimer 防止重复点击
public class CountDownTimerUtils extends CountDownTimer {
  private TextView textView;

  /**
   *
   * @param textView 传入的控件
   * @param millisInFuture 总的时间
   * @param countDownInterval 间隔时间
   */
  public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    this.textView = textView;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    textView.setClickable(false);//设置不可点击
    // Integer division gives whole seconds, so 59999 ms shows 59. The red span covers the first
    // two characters, which are both digits only while two digits remain.
    textView.setText(millisUntilFinished / 1000 + "秒后重发");

    textView.setBackgroundResource(R.drawable.round_button_border_gray);

    SpannableString msp = new SpannableString(textView.getText().toString());
    msp.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    textView.setText(msp);
  }

  @Override
  public void onFinish() {
    textView.setText("重新获取验证码");
    textView.setClickable(true);//重新获得点击
    textView.setBackgroundResource(R.drawable.round_button_border_yellow);

  }
}

/*
 * Holds SMS code settings and scene names, and runs a countdown on a verification-code button.
 * startCountDown cancels any countdown already stored in the button's tag, then starts a new one
 * that ticks every second. When the countdown ends, it re-enables the button, sets its text color
 * from bgColor and clears the tag.
 */
package com.lannedex.yibang.base.config;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.widget.Button;

import com.lannedex.yibang.tools.ToolCountDown;

/**
 * Sms
 */
public class SmsConfig
{
	/** 短信验证码长度 */
	public static final int smsCodeLength = 6;
    public static final int smsCodeBound = 10000;

	/**
	 * 验证码的场景: 注册
	 */
	public static final String registerScene = "register";

	/**
	 * 验证码的场景: 登录
	 */
	public static final String loginScene = "login";

	/**
	 * 验证码的场景: 获取短信验证码登录
	 */
	public static final String smsLoginScene = "smsLogin";

	/**
	 * 验证码的场景: 平台注册
	 */
	public static final String platformRegisterScene = "platformRegister";

	/**
	 * 验证码的场景: 重置用户密码
	 */
	public static final String resetUserPasswordScene = "resetUserPassword";

	/**
	 * 验证码的场景: 重置支付密码
	 */
	public static final String resetPayPasswordScene = "resetPayPassword";

	/**
	 * 设置验证码倒计时
	 */
	public static void startCountDown(final Button btn, final long millis, @ColorRes int textColor,
			@ColorRes final int bgColor)
	{
		btn.setTextColor(ContextCompat.getColor(btn.getContext(),textColor));

		// 移除已有的倒计时
		ToolCountDown countDown = (ToolCountDown) btn.getTag();
		if (countDown != null)
		{
			countDown.cancel();
		}
		// 设置新的倒计时
		ToolCountDown myCountDown = new ToolCountDown(btn.getContext(), millis, 1000L, btn, "获取验证码", "sss 秒后可获取");
		myCountDown.setHighlightEnabled(false);
		// This method never disables the button itself; only this finish callback enables it and
		// clears the tag.
		myCountDown.setOnTimeFinishListener(new ToolCountDown.OnTimeFinishListener()
		{
			@Override
			public void onTimeFinish()
			{
				btn.setEnabled(true);
				btn.setTextColor(ContextCompat.getColor(btn.getContext(),bgColor));
				btn.setTag(null);
			}
		});
		myCountDown.start();
	}
}

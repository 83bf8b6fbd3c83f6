/*
 * Lists the payment options, each with a display title, an icon resource id and a payment code
 * string.
 */
package com.lannedex.yibang.base.enums;

import com.lannedex.yibang.R;

/**
 * 支付类型
 */
public enum PayType {
    //钱包支付
    BALANCE("我的钱包", R.mipmap.icon_pay_wallet, "balance"),
    //支付宝支付
    ALIPAY("支付宝", R.mipmap.icon_pay_alipay, "alipay"),
    //微信支付
    WXPAY("微信支付", R.mipmap.ico_pay_wechat, "wxpay"),
    //红包余额支付
    ENVELOPE_BALANCE("红包余额", R.mipmap.ico_pay_envelope_balance, "balance")
    ;

    private String title;

    private Integer resId;

    /**
     * BALANCE and ENVELOPE_BALANCE both carry "balance", so getPayment alone cannot tell them
     * apart.
     */
    private String payment;

    PayType(String title, int resId, String payment) {
        this.title = title;
        this.resId = resId;
        this.payment = payment;
    }

    public String getTitle() {
        return title;
    }

    public Integer getResId() {
        return resId;
    }

    public String getPayment() {
        return payment;
    }
}

package com.lannedex.yibang.ui.base.activity;

/**
 * 描述:支付界面
 */
public class PayActivity {
}

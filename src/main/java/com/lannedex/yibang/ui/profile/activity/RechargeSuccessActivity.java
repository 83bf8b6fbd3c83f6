/*
 * Confirmation screen shown after a successful top-up; its complete button just closes it.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityRechargeSuccessBinding;

/**
 * 充值成功
 */
public class RechargeSuccessActivity extends BaseActivity<BasePresenter,ActivityRechargeSuccessBinding>{

    private int payMode;
    private String payMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public void initView() {
        setTitle("账户充值");
        // Falls back to 9 when the intent has no "mode" extra; payMoney is null when its extra is
        // absent.
        payMode = getIntent().getIntExtra("mode",9);
        payMoney = getIntent().getStringExtra("payMoney");
        binding.completeButton.setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect visibleRect) {
        applyTopInset(visibleRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_complete:
                finish();
                break;
        }
    }

}

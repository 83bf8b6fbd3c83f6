/*
 * Shows the result page after a withdrawal or after a commission transfer to the wallet. The mode
 * comes from the integer "type", passed as an intent extra or restored from saved state. Type
 * oneStatus shows the withdrawal wording, and the complete button just closes the page. Any other
 * value switches to the commission wording, hides the hint and makes the button open
 * MakeMoneyActivity.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityWithdrawCashProgressBinding;
import com.lannedex.yibang.ui.share.activity.MakeMoneyActivity;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * 提现成功
 *
 */
public class WithdrawCashSuccessActivity extends BaseActivity<BasePresenter, ActivityWithdrawCashProgressBinding> {

    /**
     * Both initView and the complete button branch on this, so initParams must have set it before
     * initView reads it.
     */
    private Integer type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_cash_progress;
    }

    @Override
    public void initView() {
        if (NumberUtils.isEqual(type, AppConstants.oneStatus)) {
            setToolbarTitle("提现");
        } else {
            setToolbarTitle("提佣到钱包");
            binding.successText.setText("提佣成功");
            binding.hintText.setVisibility(View.GONE);
        }

        binding.completeButton.setOnClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Saved state takes precedence over the intent so that a recreated page keeps its
            // mode; without the extra, type falls back to zeroStatus.
            type = savedInstanceState.getInt("type");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                type = intent.getIntExtra("type", AppConstants.zeroStatus);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_complete:
                if (NumberUtils.isEqual(type, AppConstants.oneStatus)) {
                    finish();
                } else {
                    // MakeMoneyActivity is started without finishing this page, so the page stays
                    // on the back stack.
                    startActivity(new Intent(this, MakeMoneyActivity.class));
                }
                break;
        }
    }
}

/*
 * Shows the confirmation page after a passed real-name check. It hides the toolbar's left button
 * and leaves btn_success, which goes back through onBackPressed. It has no presenter logic and no
 * input to check.
 */
package com.lannedex.yibang.ui.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivitySesameCreditSuccessBinding;

/**
 * 描述: 认证成功
 */
public class SesameCreditSuccessActivity extends BaseActivity<BasePresenter,ActivitySesameCreditSuccessBinding>{

    public static final String TAG = SesameCreditSuccessActivity.class.getSimpleName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_sesame_credit_success;
    }

    @Override
    public void initData() {
        setToolbarTitle("芝麻实名认证");
        binding.setClickListener(this);
        // With title_left hidden, btn_success is the on-screen way out.
        findView(R.id.title_left).setVisibility(View.GONE);
    }

    @Override
    public int getPageCode() {
        // Reports the same page code as SesameCreditActivity.
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.btn_success:{
                // SesameCreditActivity finished before starting this page, so going back leaves
                // both screens.
                onBackPressed();
            }
            break;
        }
    }

    @Override
    protected void onCheckParams(int requestCode, Object... extras) throws Exception {
        //nothing to do
    }
}

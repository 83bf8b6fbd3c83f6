/*
 * Shows the feature introduction page, which only supplies its layout and toolbar title, reports
 * page code 9 and pads the toolbar parent by the top inset.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityFunctionBinding;
import com.lannedex.yibang.base.BaseActivity;

/**
 * 功能介绍界面
 */

public class FunctionActivity extends BaseActivity<BasePresenter, ActivityFunctionBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_function;
    }

    @Override
    public void initView() {
        setToolbarTitle("功能介绍");
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }
}

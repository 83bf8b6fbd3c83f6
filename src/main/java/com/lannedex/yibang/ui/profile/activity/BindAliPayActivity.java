/*
 * Lets the user enter an Alipay account and submit it for binding. A text watcher on the account
 * field keeps the commit button enabled only while the field holds text. A click runs the format
 * check in onCheckParams through checkParams, and only on success passes the account to the
 * presenter. The presenter's answer comes back in onAliPayBound.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityBindAliPayBinding;
import com.lannedex.yibang.ui.profile.activity.p.BindAliPayContract;
import com.lannedex.yibang.ui.profile.activity.p.BindAliPayPresenter;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 绑定支付宝账号
 */

public class BindAliPayActivity extends BaseActivity<BindAliPayPresenter, ActivityBindAliPayBinding>
        implements BindAliPayContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali_pay;
    }

    @Override
    public void initView() {
        setToolbarTitle("支付宝账户");

        binding.commitButton.setOnClickListener(this);

        // The real-name label is filled from the saved preference only when a value is present;
        // otherwise the layout's default text stays.
        String trueName = Utils.getPreference().getString("userRealName");
        if (StringUtils.isNotEmpty(trueName)) {
            binding.trueNameText.setText(trueName);
        }

        binding.aliPayAccountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // The field is re-read on every edit. Any text switches to the orange background
                // and enables the button; clearing it restores the grey background and disables
                // it.
                if (StringUtils.isNotEmpty(binding.aliPayAccountInput.getText().toString())) {
                    binding.commitButton.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.commitButton.setEnabled(true);
                } else {
                    binding.commitButton.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.commitButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.bt_commit:

                // Submission goes ahead only when checkParams(1) returns true; onCheckParams below
                // does not read the request code.
                if (checkParams(1)) {
                    String aliAccount = binding.aliPayAccountInput.getText().toString();
                    presenter.bindAliPay(aliAccount);
                }
                break;
        }
    }

    @Override
    protected void onCheckParams(int requestCode, Object... params) throws Exception {
        String aliAccount = binding.aliPayAccountInput.getText().toString();
        JoyParamsCheck.checkNotEmpty(aliAccount, "请输入支付宝帐号");
        // An account passes only if it is non-empty and matches either the mobile-number or the
        // email pattern. Each failed check throws, carrying its given message.
        JoyParamsCheck.checkTrue(MatchUtils.isMobileNumber(aliAccount) || MatchUtils.isEmail(aliAccount), "请输入正确的支付宝帐号");
    }

    @Override
    public void onAliPayBound(String aliAccount) {
        showToast("处理成功");
        // The result must be set before finish so the calling screen receives RESULT_OK. The RxBus
        // post with code 2008 and an empty payload notifies any subscriber of that code.
        setResult(RESULT_OK);

        RxBus.getDefault().post(2008, new Object());

        finish();
    }
}

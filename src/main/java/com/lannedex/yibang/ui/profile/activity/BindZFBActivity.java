/*
 * Collects an Alipay account twice, checks that both entries match and look like an email or
 * mobile number, then asks the presenter to bind it. The real name and an existing account number
 * arrive as intent extras and are only displayed. On the presenter's success message, the screen
 * sets result 222 for the caller, posts an RxBus event and closes.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.ValidationUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.BindZfbBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.mvp.BindZfbContract;
import com.lannedex.yibang.ui.profile.activity.mvp.BindZfbPresenter;

/**
 * 类描述：绑定支付宝
 */
public class BindZFBActivity extends BaseActivity<BindZfbPresenter, BindZfbBinding> implements BindZfbContract.BindZfbView {

    /**
     * Filled once in initData from the extras; either may be null.
     */
    String account,trueName;
    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_zfb;
    }

    @Override
    public void initData() {
        setToolbarTitle("绑定支付宝账户");
        account=getIntent().getStringExtra("account");
        trueName=getIntent().getStringExtra("trueName");

        binding.btCommit.setOnClickListener(this);
        // Both fields share this same rule, so the commit button follows the latest edit in either
        // field. Matching and format are checked only when the button is tapped.
        binding.etAccountConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etAccountConfirm.getText()!=null&&binding.etAccount.getText()!=null){
                    binding.btCommit.setBackgroundResource(R.drawable.round_button_border_yellow_deep);
                    binding.btCommit.setEnabled(true);
                }else {
                    binding.btCommit.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.btCommit.setEnabled(false);
                }

            }
        });
        binding.etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.etAccountConfirm.getText()!=null&&binding.etAccount.getText()!=null){
                    binding.btCommit.setBackgroundResource(R.drawable.round_button_border_yellow_deep);
                    binding.btCommit.setEnabled(true);
                }else {
                    binding.btCommit.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.btCommit.setEnabled(false);
                }

            }
        });
        fillAccountInfo();

    }

    public void fillAccountInfo(){
        if (trueName!=null){
            binding.tvTrueName.setText(trueName);
        }
        // Accounts longer than 11 characters are shown split: the first seven characters, then
        // everything from index 11, leaving indices 7 to 10 out. An 18-character value shows 7
        // characters on each side. Shorter or null values hide the row, which keeps both substring
        // calls within bounds.
        if (account!=null&&account.length()>11){
            binding.tvAccountStart.setText(account.substring(0,7));
            binding.tvAccountEnd.setText(account.substring(11,account.length()));
            binding.llAccountInfo.setVisibility(View.VISIBLE);
        }else {
            binding.llAccountInfo.setVisibility(View.GONE);
        }

    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.bt_commit:
                // The two fields must be equal first; then the value must pass the email or mobile
                // test. Only then is the confirmed text sent.
                if (binding.etAccount.getText().toString().equals(binding.etAccountConfirm.getText().toString())){
                    if (ValidationUtils.isEmail(binding.etAccount.getText().toString())||ValidationUtils.isMobileNumber(binding.etAccount.getText().toString())){
                        presenter.bindAlipayAccount(binding.etAccountConfirm.getText().toString());
                    }else {
                        showMessage("请输入正确的支付宝帐号");
                    }
                }else {
                    showMessage("两次输入的支付宝帐号不一致");
                }

                break;
        }
    }

    @Override
    public void onCommitResult(String message, String result) {
        // The presenter's message is always shown, but only the exact success text finishes the
        // screen.
        showMessage(message);
        if (message.equals("处理成功")){
            // setResult must come before finish for the caller's onActivityResult to see 222.
            setResult(222);
            // Posts an empty object under code 2008 on the shared RxBus, so subscribers to that
            // code can react.
            RxBus.getInstance().post(2008, new Object());
            finish();
        }
    }
}

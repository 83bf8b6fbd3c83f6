/*
 * Changes the user's work phone number using a verification code. The code button validates the
 * number and asks the presenter to send a code; the commit button sends that number with the typed
 * code. A successful send starts a 60-second countdown on the code button, and a successful change
 * sets result 222 and closes the screen.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.view.View;

import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.baselib.utils.ValidationUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ChangeTelBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.mvp.ChangeTelContract;
import com.lannedex.yibang.ui.profile.activity.mvp.ChangeTelPresenter;
import com.lannedex.yibang.widget.CountDownButtonTimer;
import com.lannedex.yibang.widget.HomepageCustomView.helper.MessageHelper;

/**
 * 类描述：修改工作号码
 */
public class ChangeTelActivity extends BaseActivity<ChangeTelPresenter, ChangeTelBinding> implements View.OnClickListener, ChangeTelContract.ChangeTelView {

    /**
     * Set only when a code is requested, and the commit step sends this stored value. Editing the
     * phone field afterwards therefore does not change the number submitted, and the value is null
     * if no code was requested.
     */
    private String phone;
    private int countdownSeconds = 60;
    /**
     * Held so that a repeated send can cancel the running countdown and onDestroy can stop it.
     */
    private CountDownButtonTimer countDownTimer = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_tel;
    }

    @Override
    public void initData() {
        setupViews();

    }

    @Override
    public int getPageCode() {
        return 12;
    }

    private void setupViews() {
        setToolbarTitle("修改工作号码");
        findView(R.id.title_left).setVisibility(View.VISIBLE);
        findView(R.id.title_left).setOnClickListener(this);
        binding.tvYzm.setOnClickListener(this);
        binding.btCommit.setOnClickListener(this);
    }


    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.bt_commit:
                String code = binding.etCode.getText().toString();
                if (code == null || code.equals("")) {
                    ToastUtils.show("请输入验证码！");
                } else {
                    presenter.changeTel( phone, code);
                }


                break;
            case R.id.tv_yzm:
                phone = binding.etPhone.getText().toString();
                if (phone == null || phone.equals("")) {

                    ToastUtils.show("请输入手机号！");
                } else {
                    // A code is requested only for a non-empty value that passes the mobile-number
                    // check.
                    if (ValidationUtils.isMobileNumber(phone)) {
                        presenter.sendVerifyCode(phone);
                    } else {
                        ToastUtils.show("请输入正确的手机号！");
                    }
                }

                break;

        }

    }

    @Override
    public void onSendCodeResult(String result) {
        if (result.equals("处理成功")) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // Any earlier timer is cancelled first so two countdowns never drive the button. 60 ×
            // 1000 gives a 60,000 ms run that ticks every second.
            countDownTimer = new CountDownButtonTimer(binding.tvYzm, countdownSeconds * 1000, 1000);
            countDownTimer.start();
            ToastUtils.show("验证码发送成功！");
        } else if (result.equals("数据已存在")) {
            ToastUtils.show("该手机号已注册！");
        } else ToastUtils.show(result);
    }

    @Override
    public void onChangeTelResult(String msg) {
        // The message is shown whatever it says. Only "处理成功" sets result 222 and closes the screen,
        // so a refused change can be retried here.
        MessageHelper.show(this,msg);
        if (msg.equals("处理成功")) {
            setResult(222);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks on the destroyed screen's button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}

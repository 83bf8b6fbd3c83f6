/*
 * Lets a user reset a forgotten password by phone number and SMS code. The phone number is checked
 * locally before the presenter is asked for a code, and the presenter's answer comes back through
 * onSendCodeResult, which starts a 60-second countdown on the code button when it succeeds.
 * Submitting checks the code and password locally, then calls resetPassword, and
 * onResetPasswordResult closes the screen on success. The countdown timer is shared by the
 * send-result callback and onDestroy, which cancels it.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Rect;
import android.text.InputType;
import android.view.View;

import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.baselib.utils.ValidationUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityFindPswBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.profile.activity.presenter.FindPSWContract;
import com.lannedex.yibang.ui.profile.activity.presenter.FindPSWPresenter;
import com.lannedex.yibang.widget.CountDownButtonTimer;

/**
 * 找回密码界面
 */

public class FindPSWActivity extends BaseActivity<FindPSWPresenter, ActivityFindPswBinding> implements FindPSWContract.View {

    /**
     * Tracks which state the eye toggle last set; togglePasswordVisibility flips it together with
     * the input type and icon.
     */
    private boolean passwordVisible = false;
    /**
     * Holds at most one countdown; it is replaced after each successful send and cleared in
     * onDestroy.
     */
    private CountDownButtonTimer countDownTimer = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_psw;
    }

    @Override
    public void initView() {
        setToolbarTitle("找回密码");
        binding.btGetYzm.setOnClickListener(this);
        binding.ivEye.setOnClickListener(this);
        binding.btSubmit.setOnClickListener(this);

    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Dispatches by view id among the three views whose click listeners initView sets to this
        // activity.
        switch (v.getId()) {
            case R.id.bt_get_yzm:
                // The phone number is read at click time, so whatever is typed now is what gets
                // validated and sent.
                String phoneNum = binding.etPhone.getText().toString();
                sendSmsCode(phoneNum);
                break;

            case R.id.iv_eye:
                togglePasswordVisibility();
                break;

            case R.id.bt_submit:
                String code = binding.etYzm.getText().toString();
                String password = binding.etPsw.getText().toString();
                // Unlike the code button path, the phone number here is passed to resetPassword as
                // typed, without the format check.
                String mobilephone = binding.etPhone.getText().toString();

                // Checks run in order and stop at the first failure; for example a code of "1234"
                // and password "12345" reaches the length check and shows the six-character
                // message.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码！");
                } else if (StringUtils.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码！");
                } else if (password.length() < 6) {
                    showMessage("密码长度不能小于6位");
                } else {
                    presenter.resetPassword(mobilephone, code, password);
                }
                break;
        }
    }

    //发送验证码
    private void sendSmsCode(String phoneNum) {
        // An empty number and a number failing ValidationUtils.isPhoneNumber each get their own
        // toast, and only a number passing both reaches the presenter.
        if (StringUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast("请输入手机号！");
        } else if (!ValidationUtils.isPhoneNumber(phoneNum))
            ToastUtils.showToast("请输入正确的手机号！");
        else {
            presenter.requestSmsCode(phoneNum);
        }
    }

    /**
     * 切换密码的显示形式
     */
    private void togglePasswordVisibility() {
        if (!passwordVisible) {
            // Showing sets only the visible-password variation, while hiding restores
            // TYPE_CLASS_TEXT combined with the password variation; the eye icon switches between
            // its _pre and plain images to match.
            binding.etPsw.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            BitmapUtils.displayImage(binding.ivEye, R.mipmap.me_dl_ycmm_pre);
            passwordVisible = true;
        } else {
            binding.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            BitmapUtils.displayImage(binding.ivEye, R.mipmap.me_dl_ycmm);
            passwordVisible = false;
        }
    }


    @Override
    public void onSendCodeResult(String result) {

        // Only the exact texts "处理成功" and "数据已存在" are recognised; any other result text is toasted
        // unchanged.
        if (result.equals("处理成功")) {
            // Any previous countdown is cancelled first so two timers never drive the same button.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            // 60000 ms total with a 1000 ms tick gives 60 ticks on the code button.
            countDownTimer = new CountDownButtonTimer(binding.btGetYzm, 60000L, 1000L);
            countDownTimer.start();
            ToastUtils.showToast("验证码发送成功！");
        } else if (result.equals("数据已存在")) {
            ToastUtils.showToast("该手机号已注册！");
        } else {
            ToastUtils.showToast(result);
        }

    }

    @Override
    public void onResetPasswordResult(String result) {
        // On the success text the screen finishes, yet the result message is still shown in both
        // cases.
        if (result.equals("重置成功")) {
            FindPSWActivity.this.finish();
        }
        showMessage(result);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown and drops the reference before the base class tears the screen
        // down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}

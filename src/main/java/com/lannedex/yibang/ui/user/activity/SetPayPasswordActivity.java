/*
 * Lets the user reset a six-digit payment password after SMS verification. The hooks here tell
 * BaseSmsActivity which SMS type, mobile, code field and send button to use. The inherited smsId
 * must be non-null before submitting. The layout's submit goes through the lazily built
 * ViewController, which runs checkContent and encrypts the password with RSAUtils. It then passes
 * the cipher text, the code and smsId to the presenter's resetPayPassword, and onPayPasswordSet
 * toasts and closes the screen.
 */
package com.lannedex.yibang.ui.user.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.security.ResetPayPasswordRequest;
import com.lannedex.yibang.databinding.ActivitySetPayPasswordBinding;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.user.activity.p.SetPayPasswordContract;
import com.lannedex.yibang.ui.user.activity.p.SetPayPasswordPresenter;
import com.lannedex.yibang.ui.user.login.activity.BaseSmsActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.RSAUtils;
import com.lannedex.yibang.utils.StringUtils;

public class SetPayPasswordActivity extends BaseSmsActivity<SetPayPasswordPresenter, ActivitySetPayPasswordBinding>
        implements SetPayPasswordContract.View {

    @Override
    protected BaseSmsActivity.ViewController getViewController() {
        // Returns the same instance bound to the layout, so the base class and the data binding
        // work with one controller.
        return obtainViewController();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    public void initData() {
        setToolbarTitle("修改支付密码");
        binding.setController(obtainViewController());
        // All three fields take digits only; both password fields also mask input, while the code
        // stays visible.
        binding.codeEdit.setNumber(true);
        binding.passwordEdit.setNumber(true);
        binding.passwordEdit.setPassword(true);
        binding.confirmPasswordEdit.setNumber(true);
        binding.confirmPasswordEdit.setPassword(true);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    /**
     * Created on first use by obtainViewController and kept for the activity's life.
     */
    private ViewController viewController;

    protected ViewController obtainViewController() {
        if (viewController == null) {
            viewController = new ViewController();
        }
        return viewController;
    }

    @Override
    protected String getSmsType() {
        // The SMS type string handed to BaseSmsActivity for this flow.
        return "resetPayPassword";
    }

    @Override
    protected String getUserMobile() {
        // The code goes to the stored user mobile, not to a typed number.
        return JoyUtils.getUserMobile();
    }

    @Override
    protected DelEditText getInputView() {
        return binding.codeEdit;
    }

    @Override
    protected Button getSendButton() {
        return binding.smsCodeButton;
    }

    @CheckParams
    protected boolean checkContent() {
        // smsId must be set, meaning a code was requested, before submitting; it is also sent
        // as the SMS id.
        JoyParamsCheck.checkTrue(smsId != null, "请先获取验证码！");
        String code = binding.codeEdit.getText().toString();
        JoyParamsCheck.checkNotNull(code, "请输入验证码！");
        // Lengths must be exactly six, so a five-character code such as 12345 fails here with the
        // six-digit message.
        JoyParamsCheck.checkTrue(StringUtils.length(code) == 6, "验证码为6位数值！");
        String password = binding.passwordEdit.getText().toString();
        JoyParamsCheck.checkNotNull(password, "请输入密码！");
        JoyParamsCheck.checkTrue(StringUtils.length(password) == 6, "支付密码只能为6位！");
        String confirmPassword = binding.confirmPasswordEdit.getText().toString();
        JoyParamsCheck.checkNotNull(confirmPassword, "请输入确认密码！");
        JoyParamsCheck.checkTrue(StringUtils.length(confirmPassword) == 6, "确认密码只能为6位！");
        // Compared only after both lengths pass, so the mismatch message appears only for two
        // six-character entries that differ.
        JoyParamsCheck.checkTrue(StringUtils.isEquals(password, confirmPassword),
                "确认密码不一致!");
        // Returns true only after every check above has passed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onPayPasswordSet() {
        showToast("设置成功");
        finish();
    }

    public class ViewController extends BaseSmsActivity.ViewController {
        @CheckLogin
        @SingleClick
        public void submit(View view) {
            // 基本校验
            if (checkContent()) {
                String password = binding.passwordEdit.getText().toString();
                String code = binding.codeEdit.getText().toString();
                ResetPayPasswordRequest request = new ResetPayPasswordRequest();
                // Only the password is encrypted; the SMS code and smsId are sent as typed and as
                // held.
                request.setPayPassword(RSAUtils.encryptString(password));
                request.setSmsCode(code);
                request.setSmsId(smsId);
                presenter.resetPayPassword(request);
                // The keyboard is hidden after the request is dispatched, whatever its outcome.
                ToolKeyBoard.hideSoftInput(getContentView(), getContext());
            }
        }
    }
}

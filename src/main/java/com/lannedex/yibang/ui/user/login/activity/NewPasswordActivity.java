/*
 * Lets the user set a new password after an SMS check. The phone number, SMS code and SMS id come
 * from the intent built by createIntent, or from saved state after the activity is recreated. The
 * commit button validates the two password fields, then sends the RSA-encrypted password with
 * those three values to the presenter as a ResetUserPasswordRequest. When the presenter calls
 * onPasswordReset, the screen closes with RESULT_OK.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityNewPasswordBinding;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.login.activity.p.NewPasswordContract;
import com.lannedex.yibang.ui.user.login.activity.p.NewPasswordPresenter;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.RSAUtils;
import com.lannedex.yibang.utils.StringUtils;

public class NewPasswordActivity extends BaseActivity<NewPasswordPresenter, ActivityNewPasswordBinding> implements NewPasswordContract.View {
    public static final String TAG = NewPasswordActivity.class.getSimpleName();

    /**
     * PHONE_KEY, CODE_KEY and SMS_ID_KEY are shared by createIntent, initParams and
     * onSaveInstanceState, so extras and saved state use the same names.
     */
    private static final String PHONE_KEY = "phone";

    private String phone;

    private static final String CODE_KEY = "code";

    private String code;

    private static final String SMS_ID_KEY = "smsId";

    /**
     * Holds 0 when no id was supplied, because createIntent omits a null id and both read paths
     * default to 0.
     */
    private int smsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    public void initView() {
        // Makes this activity the binding's click listener for the layout's buttons.
        binding.setClickListener(this);

        // Masks both the new password and its confirmation.
        binding.passwordEdit.setPassword(true);
        binding.confirmEdit.setPassword(true);
    }

    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state is preferred over the intent because onSaveInstanceState wrote the current
        // values. On this path missing strings become "", while on the intent path they stay null.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString(PHONE_KEY, "");
            code = savedInstanceState.getString(CODE_KEY, "");
            smsId = savedInstanceState.getInt(SMS_ID_KEY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                phone = intent.getStringExtra(PHONE_KEY);
                code = intent.getStringExtra(CODE_KEY);
                smsId = intent.getIntExtra(SMS_ID_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(SMS_ID_KEY, smsId);
        outState.putString(PHONE_KEY, phone);
        outState.putString(CODE_KEY, code);
    }

    @Override
    public void onConsumeInsets(Rect insets) {

    }

    @Override
    protected void onCheckParams(int context, Object... params) throws Exception {
        JoyParamsCheck.checkNotNull(binding, "出现未知异常!");
        String password = binding.passwordEdit.getText().toString();
        JoyParamsCheck.checkNotEmpty(password, "请输入密码!");
        JoyParamsCheck.checkTrue(password.length() >= 6, "密码长度不能小于6位!");
        String confirmPwd = binding.confirmEdit.getText().toString();
        // The confirmation is not checked for emptiness separately. The equality test rejects an
        // empty confirmation because the password is already known to be non-empty.
        JoyParamsCheck.checkTrue(StringUtils.isSameText(password, confirmPwd), "确认密码不一致!");
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_commit:
                // The request is built only when the check for AppConstants.oneStatus passes.
                if (checkParams(AppConstants.oneStatus)) {
                    String newPassword = binding.passwordEdit.getText().toString();
                    ResetUserPasswordRequest request = new ResetUserPasswordRequest();
                    request.setSmsId(smsId);
                    request.setSmsCode(code);
                    request.setUserMobile(phone);
                    // Only the password is encrypted; the SMS code and phone number go into the
                    // request as they are.
                    request.setUserPassword(RSAUtils.encryptString(newPassword));
                    presenter.resetPassword(request);
                }
                break;
        }
    }

    @Override
    public void onPasswordReset() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    public static Intent createIntent(Context context, Integer smsId, String phone, String code) {
        Intent intent = new Intent();
        intent.setClass(context, NewPasswordActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        // smsId is boxed and may be null, in which case no extra is put and the receiver reads 0.
        if (NumberUtils.isNotNull(smsId)) {
            intent.putExtra(SMS_ID_KEY, smsId.intValue());
        }
        intent.putExtra(CODE_KEY, code);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Back returns Result.BACK rather than RESULT_OK, so the caller can tell leaving apart
        // from finishing.
        setResult(AppConstants.Result.BACK);
        finish();
    }
}

/*
 * Runs an SMS check for the signed-in user's stored mobile number. The verify button disables
 * itself and asks the presenter to send a "resetUserPassword" SMS. The presenter replies through
 * onSmsSent, which opens the code-entry screen, or through onSmsInfo, which first opens an image
 * verification screen with the given message. A passed image check returns an smsId that is fed to
 * onSmsSent, and a passed code check ends this screen with RESULT_OK.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivitySecurityVerificationBinding;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.response.VerificationCodeRep;
import com.lannedex.yibang.ui.user.login.activity.VerificationCodeActivity;
import com.lannedex.yibang.ui.user.login.activity.VerificationImageActivity;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;
import com.lannedex.yibang.ui.user.login.activity.p.SMSPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

/**
 * 安全验证
 */
public class SecurityVerificationActivity extends BaseActivity<SMSPresenter,ActivitySecurityVerificationBinding> implements SMSContract.View {

    private static final String KEY_SMS_ID = "smsId";
    /**
     * Request codes for the two child screens; onActivityResult ignores any result other than
     * RESULT_OK.
     */
    private static final Integer REQUEST_CODE_SMS_VERIFY = 1;
    private static final Integer REQUEST_CODE_IMAGE_VERIFY = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_verification;
    }

    @Override
    public void initView() {
        setTitle("安全验证");
        binding.setClickListener(this);
        String mobile = JoyUtils.getUserMobile();
        binding.mobileText.setText(mobile);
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
        // The mobile is read from the label, which initView filled from the same stored number
        // that onSmsSent and onSmsInfo use.
        if (NumberUtils.isEqual(v.getId(), R.id.bt_submit)) {
            binding.verifyButton.setEnabled(false);
            SendSmsRequest sms = new SendSmsRequest();
            sms.setSmsType("resetUserPassword");
            sms.setSmsDevice(JoyUtils.getDeviceId(getContext()));
            sms.setUserMobile(binding.mobileText.getText().toString());
            presenter.sendSms(sms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NumberUtils.isEqual(resultCode,RESULT_OK)){
            if (NumberUtils.isEqual(requestCode,REQUEST_CODE_SMS_VERIFY)){
                setResult(RESULT_OK);
                finish();
            }else if (NumberUtils.isEqual(requestCode,REQUEST_CODE_IMAGE_VERIFY)){
                if (data != null) {
                    // smsId is 0 when the image screen returns no such extra.
                    int smsId = data.getIntExtra(KEY_SMS_ID, 0);
                    onSmsSent(smsId);
                }
            }
        }
    }


    @Override
    public void onVerificationCode(VerificationCodeRep VerificationCodeRep) {

    }

    @Override
    public void onSmsSent(Integer smsId) {
        String mobile = JoyUtils.getUserMobile();
        SendSmsRequest sms = new SendSmsRequest();
        sms.setSmsType("resetUserPassword");
        sms.setSmsDevice(JoyUtils.getDeviceId(getContext()));
        sms.setUserMobile(mobile);
        // The request travels as JSON together with smsId. The button is re-enabled so the user
        // can try again after backing out.
        startActivityForResult(VerificationCodeActivity.newIntent(getContext(), ToolGson.getInstance().toJson(sms), smsId),REQUEST_CODE_SMS_VERIFY);
        binding.verifyButton.setEnabled(true);
    }

    @Override
    public void onSmsError(int errorCode) {
        binding.verifyButton.setEnabled(true);
    }

    @Override
    public void onSmsInfo(String message) {
        String mobile = JoyUtils.getUserMobile();
        SendSmsRequest sms = new SendSmsRequest();
        sms.setSmsType("resetUserPassword");
        sms.setSmsDevice(JoyUtils.getDeviceId(getContext()));
        sms.setUserMobile(mobile);
        // The image screen gets the presenter's message plus the mobile, SMS type and platform
        // from this request.
        startActivityForResult(VerificationImageActivity.newIntent(getContext(), message,sms.getUserMobile(), sms.getSmsType(), sms.getPlatform()), REQUEST_CODE_IMAGE_VERIFY);
        binding.verifyButton.setEnabled(true);
    }

    @Override
    public void onRequestError() {
    }

}

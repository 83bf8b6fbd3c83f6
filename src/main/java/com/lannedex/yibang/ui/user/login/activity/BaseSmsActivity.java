/*
 * Drives the SMS-code flow for screens that ask a phone number to receive a code, including an
 * image-code dialog step. A click on the send action reaches ViewController.getSmsCode, which
 * checks the phone, disables the send button and hands a SendSmsRequest to the presenter. The
 * SMSContract.View callbacks then act on the result. onSmsSent starts the resend countdown and
 * focuses the code input, and onSmsError either counts down or re-enables the button. onSmsInfo
 * parses an image-code payload and shows it in a dialog whose buttons submit or refresh that code
 * through the same ViewController. Subclasses supply the button, input view, SMS type, mobile
 * number and ViewController.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.SmsConfig;
import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.databinding.DialogVerificationCodeBinding;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.response.VerificationCodeRep;
import com.lannedex.yibang.ui.user.login.activity.p.SMSContract;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

public abstract class BaseSmsActivity<P extends SMSContract.Presenter, T extends ViewDataBinding> extends BaseActivity<P, T> implements SMSContract.View {

    /**
     * Added to each outgoing request only when it has text, so a null or empty value leaves the
     * request's platform unset.
     */
    protected String platform;
    /**
     * Set from onSmsSent and protected so subclasses can read the id of the last sent message.
     */
    protected Integer smsId;
    /**
     * Built lazily by the first onSmsInfo and reused after that, so a refresh updates the same
     * dialog.
     */
    private Dialog verificationDialog;
    private DialogVerificationCodeBinding dialogBinding;
    /**
     * Keeps the last decoded image, so a payload with no usable image data leaves the earlier
     * bitmap in place.
     */
    private Bitmap imageCodeBitmap;
    /**
     * The last image-code response, whose id verifiationCode sends back with the typed value.
     */
    private VerificationCodeRep verificationCodeRep;

    /**
     * 校验图形验证码输入
     */
    @CheckParams
    private boolean checkImageContent() {
        // Returns false with no toast if the dialog was never built. A JoyException from a failed
        // check has its message toasted, and any other exception is printed, and both of these
        // cases return false.
        try {
            if (dialogBinding == null) {
                return false;
            }
            String imageCode = dialogBinding.imageCodeEditText.getText().toString();
            JoyParamsCheck.checkNotNull(imageCode, "请输入验证码！");
            // The code must be exactly 4 characters as StringUtils.textLength counts them, so
            // "12345" fails with a toast.
            JoyParamsCheck.checkTrue(StringUtils.textLength(imageCode) == 4, "验证码为4位！");
            return true;
        } catch (Exception e) {
            if (e instanceof JoyException) {
                ToolToast.showToast(((JoyException) e).getMsg());
            } else {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 校验手机号码是否合法
     *
     * @return true：校验结果有效，false：校验结果无效
     */
    @CheckParams
    private boolean checkPhone() {
        try {
            // Uses the same JoyException-to-toast handling as checkImageContent; an empty or badly
            // formed number returns false.
            String phone = getUserMobile();
            JoyParamsCheck.checkNotNull(phone, "请输入手机号码！");
            JoyParamsCheck.checkTrue(MatchUtils.isValidMobile(phone), "请输入正确的手机号!");
            return true;
        } catch (Exception e) {
            if (e instanceof JoyException) {
                ToolToast.showToast(((JoyException) e).getMsg());
            } else {
                e.printStackTrace();
            }
        }
        return false;
    }

    protected abstract Button getSendButton();

    protected abstract DelEditText getInputView();

    protected abstract String getSmsType();

    protected abstract String getUserMobile();

    @Override
    public void onSmsSent(Integer smsId) {
        // Closes the image-code dialog when a send succeeds after the image check.
        if (verificationDialog != null&& verificationDialog.isShowing()) {
            verificationDialog.dismiss();
        }
        this.smsId = smsId;
        // Starts a 60000 ms countdown on the send button, passing two colour resources to
        // SmsConfig.
        SmsConfig.startCountDown(getSendButton(), 60000L, R.color.joy_black_3, R.color.joy_yellow);
        getInputView().getInput().setFocusable(true);
        getInputView().getInput().requestFocus();
        ToolKeyBoard.showSoftInput(getInputView().getInput(), getContext());
    }

    @Override
    public void onSmsError(int code) {
        // Error code 1505 gets a shorter 10000 ms countdown. Any other code re-enables the button
        // at once, undoing the disable in getSmsCode.
        if (NumberUtils.isEqual(code, 1505)) {
            SmsConfig.startCountDown(getSendButton(), 10000L, R.color.joy_black_3, R.color.joy_yellow);
        } else {
            getSendButton().setEnabled(true);
        }

    }

    @Override
    public void onSmsInfo(String verificationCode) {
        // The argument is a JSON string, not the code itself, and it is parsed into a
        // VerificationCodeRep.
        VerificationCodeRep codeRep = ToolGson.getInstance().fromJson(verificationCode, VerificationCodeRep.class);
        // The binding's click listener is this activity, so the dialog buttons reach
        // onNoDoubleClick.
        if (verificationDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
            dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_verification_code, null, false);
            dialogBinding.setClickListener(this);
            verificationDialog = builder.setView(dialogBinding.getRoot()).create();
        }
        onVerificationCode(codeRep);
        // getSmsCode disabled the button; it is re-enabled here because the send is paused for the
        // image check.
        getSendButton().setEnabled(true);
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the dialog's submit and reload ids are handled; clicks on any other view do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_enter:
                getViewController().verifiationCode(v);
                break;
            case R.id.tv_reload:
                getViewController().getNewVerificationCode(v);
                break;
        }
    }

    @Override
    public void onVerificationCode(VerificationCodeRep verificationCode) {
        // A null response, for example from JSON that does not parse to an object, leaves the
        // dialog and stored response unchanged.
        if (verificationCode == null) {
            return;
        }
        this.verificationCodeRep = verificationCode;
        String verificationCodeString = this.verificationCodeRep.getImageCodeFile();
        if (StringUtils.hasText(verificationCodeString)) {
            byte[] imageBytes = Base64.decode(verificationCodeString, Base64.DEFAULT);
            if (CollectionUtils.hasElements(imageBytes)) {
                imageCodeBitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            }
        }
        // The binding is null if this runs before onSmsInfo has built the dialog, and then only
        // the stored response and bitmap change.
        if (dialogBinding != null) {
            if (imageCodeBitmap != null) {
                dialogBinding.verificationCodeImage.setImageBitmap(imageCodeBitmap);
            }
            // Clears the earlier attempt so a refreshed image starts with an empty field.
            dialogBinding.imageCodeEditText.setText("");
            dialogBinding.imageCodeEditText.setFocusable(true);
            dialogBinding.imageCodeEditText.requestFocus();
            ToolKeyBoard.showSoftInput(dialogBinding.imageCodeEditText, getContext());
        }
        // The dialog is shown only if it is hidden, so a refresh while it is open only swaps the
        // image and input.
        if (verificationDialog != null && !verificationDialog.isShowing()) {
            verificationDialog.show();
            Window window = verificationDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes(); //取得窗口属性
            // Sets the dialog width to 80% of the screen, so a 1080 px wide screen gives 864 px.
            // This is applied after show() on the shown window.
            params.width = (int) (SysEnv.getInstance().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(params);
        }
    }

    @Override
    public void onRequestError() {
        showMessage("验证码错误");
    }

    protected abstract ViewController getViewController();


    /**
     * An inner class, so its methods use the outer activity's presenter, platform and dialog
     * state.
     */
    public class ViewController {

        @SingleClick
        public void getNewVerificationCode(View view) {//刷新验证码
            // Asks for a new image without an image value; only the phone number is checked first.
            if (checkPhone()) {
                CheckRequest checkRequest = new CheckRequest();
                checkRequest.setUserMobile(getUserMobile());
                checkRequest.setSmsType(getSmsType());
                checkRequest.setSmsDevice(JoyUtils.getDeviceId(getContext()));
                if (StringUtils.hasText(platform)) {
                    checkRequest.setPlatform(platform);
                }
                presenter.refresh(checkRequest);
            }

        }

        @SingleClick
        public void getSmsCode(View view) {//获取短信验证码
            if (checkPhone()) {
                // Stays disabled until a callback re-enables it or a countdown takes over.
                getSendButton().setEnabled(false);
                SendSmsRequest sendSmsRequest = new SendSmsRequest();
                sendSmsRequest.setSmsType(getSmsType());//短信类型
                sendSmsRequest.setSmsDevice(JoyUtils.getDeviceId(getContext()));
                sendSmsRequest.setUserMobile(getUserMobile());
                if (StringUtils.hasText(platform)) {
                    sendSmsRequest.setPlatform(platform);
                }
                presenter.sendSms(sendSmsRequest);
            }
        }

        @SingleClick
        public void verifiationCode(View view) {//提交图形验证码
            // verificationCodeRep is read without a null check. The submit button lives in the
            // dialog, which onVerificationCode shows only after storing a response.
            if (checkImageContent()) {
                CheckRequest checkRequest = new CheckRequest();
                checkRequest.setUserMobile(getUserMobile());
                checkRequest.setSmsType(getSmsType());
                checkRequest.setSmsDevice(JoyUtils.getDeviceId(getContext()));
                checkRequest.setImageCodeId(verificationCodeRep.getImageCodeId());
                if (dialogBinding != null) {
                    checkRequest.setImageCodeValue(dialogBinding.imageCodeEditText.getText().toString());
                }
                if (StringUtils.hasText(platform)) {
                    checkRequest.setPlatform(platform);
                }
                presenter.verifyCode(checkRequest);
            }

        }
    }


}

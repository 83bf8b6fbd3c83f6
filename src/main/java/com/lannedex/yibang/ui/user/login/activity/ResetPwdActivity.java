/*
 * Runs the password-reset screen on top of BaseSmsActivity: the user enters a mobile number, the
 * SMS code and a new password twice. One lazily created ViewController is shared by the binding
 * and the base class. Its submit click passes a preference-backed time throttle, and then
 * checkContent validates every field and toasts the first failure. Valid input becomes a
 * ResetUserPasswordRequest with an RSA-encrypted password for the presenter. onPasswordReset shows
 * a toast, returns RESULT_OK and closes the screen, and onDestroy cancels any countdown left on
 * the SMS button.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.annotation.CheckParamsAspect;
import com.lannedex.yibang.annotation.SingleClickAspect;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityResetPwdBinding;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolCountDown;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.login.activity.p.ResetPwdContract;
import com.lannedex.yibang.ui.user.login.activity.p.ResetPwdPresenter;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.RSAUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ResetPwdActivity extends BaseSmsActivity<ResetPwdPresenter, ActivityResetPwdBinding>
    implements ResetPwdContract.View {
    /**
     * Cached controller, shared by the binding and getViewController through obtainViewController.
     */
    private ViewController viewController;

    @Override
    protected BaseSmsActivity.ViewController getViewController() {
        return obtainViewController();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initView() {
        setCenterTitle("重置密码");

        binding.phoneEdit.setNumber(true);
        // Both password fields use password mode; the confirm field is only compared and never
        // sent.
        binding.passwordEdit.setPassword(true);
        binding.confirmPasswordEdit.setPassword(true);
        binding.setViewController(obtainViewController());
    }

    @Override protected void onDestroy() {
        // The SMS button's tag, when set, holds a ToolCountDown; it is cancelled and the tag
        // cleared before super.onDestroy so the countdown does not outlive the screen.
        if (binding != null && binding.smsCodeButton.getTag() != null) {
            ((ToolCountDown) binding.smsCodeButton.getTag()).cancel();
            binding.smsCodeButton.setTag(null);
        }
        super.onDestroy();
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle extras) {
        return super.initParams(extras);
    }

    protected ViewController obtainViewController() {
        // Created on the first call from either initView or getViewController and reused
        // afterwards.
        if (this.viewController == null) {
            this.viewController = ResetPwdActivity.this.new ViewController();
        }
        return viewController;
    }

    public class ViewController extends BaseSmsActivity.ViewController {
        /**
         * Static description of submit, built by the instance initializer before any click can
         * arrive.
         */
        private JoinPoint.StaticPart submitStaticPart;

        {
            // Runs before the constructor body, so submitStaticPart is set before submit uses it.
            initClickJoinPoints();
        }

        private void initClickJoinPoints() {
            Factory factory = new Factory("ResetPwdActivity.java", ResetPwdActivity.ViewController.class);
            submitStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "submit", "com.lannedex.yibang.ui.user.login.activity.ResetPwdActivity$ViewController",
                    "android.view.View", "view", "", "void"), 132);
        }

        @SingleClick
      public void submit(View view) {
            // The controller is both this and target, so the throttle key is this controller's
            // class name plus submit.
            JoinPoint point = Factory.makeJP(submitStaticPart, this, this, view);
            handleSubmit(this, view, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
        }

        // Drops the click when the same method was clicked again within the allowed interval.
        private final void handleSubmit(ViewController controller, View view, JoinPoint point,
                SingleClickAspect aspect, ProceedingJoinPoint proceedingPoint) {
            ToolLog.logDebug("singleClick");
            Signature signature = proceedingPoint.getSignature();
            if (signature instanceof MethodSignature) {
                IPreference preference = Utils.getPreference();
                if (preference != null) {
                    MethodSignature methodSignature = (MethodSignature) signature;
                    Method method = methodSignature.getMethod();
                    long interval;
                    if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                        SingleClick annotation = method.getAnnotation(SingleClick.class);
                        if (annotation != null) {
                            interval = annotation.value();
                            // An annotation value of 0, a negative value or anything above 10000
                            // ms is replaced by 1000.
                            if (interval <= 0L || interval > 10000L) {
                                interval = 1000L;
                            }
                        } else {
                            interval = 1000L;
                        }
                    } else {
                        interval = 1000L;
                    }
                    // Produces a key such as
                    // "com.lannedex.yibang.ui.user.login.activity.ResetPwdActivity$ViewController
                    // (submit)", separate from RegisterActivity's keys in the same preference
                    // store.
                    String key = String.format("%s (%s)", proceedingPoint.getTarget().getClass().getName(), methodSignature.getName());
                    long lastClickTime = preference.getLong(key);
                    long now = Calendar.getInstance().getTimeInMillis();
                    // With a 1000 ms interval, a second tap 300 ms later is dropped; the stored
                    // time advances only for taps that pass.
                    if (now - lastClickTime <= interval) {
                        return;
                    }
                    preference.put(key, (Object) Long.valueOf(now));
                }
            }
            // Also reached without throttling when the signature is not a MethodSignature or no
            // preference store exists.
            doSubmit(controller, view, proceedingPoint);
        }

        private final void doSubmit(ViewController controller, View view, JoinPoint point) {
            ResetPwdActivity activity = controller.outerActivity();
            // On invalid input, checkContent has already shown the toast, so nothing else happens
            // here.
            if (activity.checkContent()) {
                String phone = activity.binding.phoneEdit.getText().toString();
                String code = activity.binding.codeEdit.getText().toString();
                String pwd = activity.binding.passwordEdit.getText().toString();

                ResetUserPasswordRequest request = new ResetUserPasswordRequest();
                // checkContent has already rejected a null smsId, so a code was requested
                // before this.
                request.setSmsId(activity.smsId);
                request.setSmsCode(code);
                request.setUserMobile(phone);
                // Only the password is encrypted, with RSAUtils.encryptString; mobile and code go
                // as typed, and the confirm field is not sent.
                request.setUserPassword(RSAUtils.encryptString(pwd));

                // The keyboard is hidden through the password field before the presenter is
                // called.
                ToolKeyBoard.hideSoftInput(activity.binding.passwordEdit, activity.getContext());
                // The outcome comes back through the ResetPwdContract.View callbacks such as
                // onPasswordReset.
                activity.presenter.resetPassword(request);
            }
        }

        private ResetPwdActivity outerActivity() {
            return ResetPwdActivity.this;
        }
    }

    @Override protected String getSmsType() {
        return "resetUserPassword";
    }

    @Override protected String getUserMobile() {
        return binding.phoneEdit.getText().toString();
    }

    @Override protected DelEditText getInputView() {
        return binding.codeEdit;
    }

    @Override protected Button getSendButton() {
        return binding.smsCodeButton;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; this screen closes itself in onPasswordReset, not on a
        // child result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }


    @Override
    public void onPasswordReset() {
        showToast("重置密码成功");
        // RESULT_OK tells the caller the password was changed, and is set before finishing.
        setResult(Activity.RESULT_OK);
        finish();
    }

    private static JoinPoint.StaticPart checkContentStaticPart;
    /**
     * The simple class name, "ResetPwdActivity", exposed as a public constant.
     */
    public static final String className = ResetPwdActivity.class.getSimpleName();

    static {
        initCheckContentStaticPart();
    }

    @CheckParams
    private boolean checkContent()
    {
        JoinPoint point = Factory.makeJP(checkContentStaticPart, this, this);
        // False whenever a check fails or throws, true only when every check passes.
        return Conversions.booleanValue(handleCheckContent(this, point, CheckParamsAspect.aspectOf(), (ProceedingJoinPoint) point));
    }

    private static void initCheckContentStaticPart()
    {
        Factory factory = new Factory("ResetPwdActivity.java", ResetPwdActivity.class);
        // Modifier "2" marks the described method as private, matching checkContent, with no
        // parameters and a boolean return.
        checkContentStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkContent", "com.lannedex.yibang.ui.user.login.activity.ResetPwdActivity", "", "", "", "boolean"), 152);
    }

    // Runs the input checks and shows the message of a failed check instead of throwing.
    private static final Object handleCheckContent(ResetPwdActivity activity, JoinPoint point, CheckParamsAspect aspect, ProceedingJoinPoint proceedingPoint)
    {
        ToolLog.logDebug("CheckParamsAspect -- > checkParamsPoint");
        Object result;
        try
        {
            result = Conversions.booleanObject(checkResetPwdInputs(activity, proceedingPoint));
        }
        catch (Exception exception)
        {
            // A JoyException's message is toasted; other exceptions are only printed without a
            // toast; both give false.
            if (exception instanceof JoyException) {
                ToolToast.showToast(((JoyException) exception).getMsg());
            } else {
                exception.printStackTrace();
            }
            result = false;
        }
        return result;
    }

    private static final boolean checkResetPwdInputs(ResetPwdActivity activity, JoinPoint point)
    {
        // The binding is checked first because every later read goes through it; a throw at any
        // check skips the rest, so only the first failure is reported.
        JoyParamsCheck.checkNotNull(activity.binding, "出现未知异常!");
        String mobile = activity.binding.phoneEdit.getText().toString();
        JoyParamsCheck.checkNotNull(mobile, "请输入手机号码！");
        JoyParamsCheck.checkTrue(MatchUtils.isValidMobile(mobile), "请输入正确的手机号!");
        JoyParamsCheck.checkTrue(activity.smsId != null, "请先获取验证码！");
        String smsCode = activity.binding.codeEdit.getText().toString();
        JoyParamsCheck.checkNotNull(smsCode, "请输入验证码！");
        JoyParamsCheck.checkTrue(StringUtils.getCharLength(smsCode) == 6, "验证码为6位数值！");
        String password = activity.binding.passwordEdit.getText().toString();
        JoyParamsCheck.checkNotNull(password, "请输入密码！");
        // Together with the next check, the accepted length is 6..16. A password of 6 or 16 passes
        // and one of 17 fails.
        JoyParamsCheck.checkTrue(StringUtils.getCharLength(password) >= 6, "密码长度不能小于6位！");
        JoyParamsCheck.checkTrue(StringUtils.getCharLength(password) <= 16, "密码长度不能大于16位！");
        String confirmPwd = activity.binding.confirmPasswordEdit.getText().toString();
        JoyParamsCheck.checkNotNull(confirmPwd, "请输入确认密码！");
        // Compared with StringUtils.isSameText only after the length checks, so a mismatch is
        // reported only once the first password is itself valid.
        JoyParamsCheck.checkTrue(StringUtils.isSameText(password, confirmPwd), "确认密码不一致!");
        return true;
    }
}

/*
 * Lets a logged-in user change the login password, either with the old password or with an SMS
 * code, depending on what the presenter reports. initViews masks the inputs and asks the presenter
 * via checkPayPassword; the onPayPasswordExist or onPayPasswordMissing callback sets the shared
 * ViewController.passwordMode and refreshes the binding. A submit click runs through the AspectJ
 * advice chain in a fixed order: login check, then click throttling, then submitBody. submitBody
 * calls checkContent, which validates the fields through validateFields, and only then calls
 * updatePassword or resetPassword on the presenter. The smsId comes from BaseSmsActivity.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.base.AppManager;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.annotation.CheckLoginAspect;
import com.lannedex.yibang.annotation.CheckParamsAspect;
import com.lannedex.yibang.annotation.SingleClickAspect;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityUpdatePasswordBinding;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.login.api.request.ResetUserPasswordRequest;
import com.lannedex.yibang.ui.user.login.activity.contract.UpdatePwdContract;
import com.lannedex.yibang.ui.user.login.activity.p.UpdatePwdPresenter;
import com.lannedex.yibang.utils.JoyUtils;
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

/**
 * Serves as the presenter's view and as the state listener, supplying the SMS code input, send
 * button and SMS type to BaseSmsActivity.
 */
public class UpdatePwdActivity extends BaseSmsActivity<UpdatePwdPresenter, ActivityUpdatePasswordBinding> implements MultiStateView.StateListener ,
        UpdatePwdContract.View{

    // Join point of checkContent(), woven with CheckParamsAspect
    private static JoinPoint.StaticPart checkContentStaticPart;
    // Join point of ViewController.submit(View), woven with CheckLoginAspect and SingleClickAspect
    private static JoinPoint.StaticPart submitStaticPart;

    /**
     * One instance is shared by the base class, the layout binding and the static advice helpers,
     * so a passwordMode set by a presenter callback is what validation and submission read.
     */
    private UpdatePwdActivity.ViewController viewController;

    static {
        // Both static parts must exist before any submit or checkContent call, because
        // Factory.makeJP reads them.
        initCheckContentStaticPart();
        initSubmitStaticPart();
    }

    private static void initCheckContentStaticPart() {
        Factory factory = new Factory("UpdatePwdActivity.java", UpdatePwdActivity.class);
        // The modifier strings follow java.lang.reflect.Modifier: "2" is private for checkContent
        // and "1" is public for submit.
        checkContentStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkContent", "com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity", "", "", "",
                "boolean"), 173);
    }

    private static void initSubmitStaticPart() {
        Factory factory = new Factory("UpdatePwdActivity.java", UpdatePwdActivity.ViewController.class);
        submitStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "submit", "com.lannedex.yibang.ui.user.login.activity.UpdatePwdActivity$ViewController",
                "android.view.View", "view", "", "void"), 143);
    }

    @Override
    protected BaseSmsActivity.ViewController getViewController() {
        // Returns the same lazily created controller as obtainViewController, never a second one.
        return obtainViewController();
    }

    protected UpdatePwdActivity.ViewController obtainViewController() {
        if (viewController == null) {
            viewController = new UpdatePwdActivity.ViewController();
        }
        return viewController;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initViews() {
        setToolbarTitle("修改登录密码");

        // Masks all three password inputs, while the SMS code input stays plain.
        binding.detOldPassword.setPassword(true);
        binding.detPassword.setPassword(true);
        binding.detConfirmPassword.setPassword(true);
        binding.setViewController(obtainViewController());
        binding.stateView.setStateListener(this);
        JoyUtils.setReloadListener(binding.stateView, this);
        // The answer decides the form mode through onPayPasswordExist, onPayPasswordMissing or
        // onSecurityError.
        presenter.checkPayPassword();
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.btn_reload:
                // Reload shows the loading state and asks the presenter again, so the content
                // appears only once a mode has been chosen.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.checkPayPassword();
                break;
        }

    }

    @Override
    protected String getSmsType() {
        return "resetUserPassword";
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    protected String getUserMobile() {
        return JoyUtils.getUserMobile();
    }

    @Override
    protected DelEditText getInputView() {
        // The SMS code input and send button are handed to the SMS logic of BaseSmsActivity, which
        // sets smsId.
        return binding.detCode;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    @Override
    protected Button getSendButton() {
        return binding.btnSmsCode;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // Passes the top inset to the toolbar container.
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onSecurityError() {
        // The error state offers btn_reload, which onNoDoubleClick handles.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onPasswordUpdated() {
        showToast("修改密码成功");
        // Closes the page only after the presenter confirms the update.
        finish();
    }

    @Override
    public void onPayPasswordMissing() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // passwordMode is a plain field, so invalidateAll is needed for the layout to re-read it
        // and switch to the SMS code form.
        obtainViewController().passwordMode = false;
        binding.invalidateAll();
    }

    @Override
    public void onPayPasswordExist() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Same as the missing case, but switches the form to the old password fields.
        obtainViewController().passwordMode = true;
        binding.invalidateAll();
    }

    @Override
    public void onStateChanged(int viewState) {
    }

    public class ViewController extends BaseSmsActivity.ViewController {


        /**
         * true selects old password plus new password, false selects SMS code plus new password;
         * it stays false until the presenter answers.
         */
        public boolean passwordMode;

        @SingleClick
        @CheckLogin
        public void submit(View view) {
            // The clicked view is the join point's argument, and the chain starts at the login
            // check, so an unlogged click never reaches throttling.
            JoinPoint joinPoint = Factory.makeJP(submitStaticPart, this, this, view);
            aroundCheckLogin(this, view, joinPoint, CheckLoginAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
        }

        private UpdatePwdActivity getOuterActivity() {
            // Gives the static helpers access to the activity's binding, presenter and smsId.
            return UpdatePwdActivity.this;
        }
    }

    // Proceeds from the login check into the single click advice
    private static final void proceedSingleClick(UpdatePwdActivity.ViewController controller, View view, JoinPoint joinPoint) {
        aroundSingleClick(controller, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Ignores clicks that follow the last one within the interval of @SingleClick (default 1000 ms)
    private static final void aroundSingleClick(UpdatePwdActivity.ViewController controller, View view, JoinPoint joinPoint,
            SingleClickAspect singleClickAspect, ProceedingJoinPoint aroundJoinPoint) {
        ToolLog.logDebug("singleClick");
        Signature signature = aroundJoinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            IPreference preference = Utils.getPreference();
            if (preference != null) {
                MethodSignature methodSignature = (MethodSignature) signature;
                Method method = methodSignature.getMethod();
                long interval;
                // The interval is chosen from the annotation value, falling back to 1000 ms when
                // it is out of range; for example value 500 stays 500, while 0 or 20000 become
                // 1000.
                if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    if (singleClick != null) {
                        interval = singleClick.value();
                        if (interval <= 0L || interval > 10000L) {
                            interval = 1000L;
                        }
                    } else {
                        interval = 1000L;
                    }
                } else {
                    interval = 1000L;
                }
                // The key names the class and method, for example
                // "...UpdatePwdActivity$ViewController (submit)", and the time is kept in
                // preferences rather than in this object.
                String key = String.format("%s (%s)", aroundJoinPoint.getTarget().getClass().getName(), methodSignature.getName());
                long lastClickTime = preference.getLong(key);
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // Example: last click at 10000 and now 10800 with interval 1000 gives 800 <= 1000,
                // so the click is dropped and the stored time is not updated; a click at 11100
                // then passes.
                if (timeInMillis - lastClickTime <= interval) {
                    return;
                }
                // The time is stored only for accepted clicks; with no preference or no
                // MethodSignature there is no throttling and the body runs.
                preference.put(key, (Object) Long.valueOf(timeInMillis));
            }
        }
        submitBody(controller, view, aroundJoinPoint);
    }

    // Opens the login page when no user is logged in, otherwise goes on with the click
    private static final void aroundCheckLogin(UpdatePwdActivity.ViewController controller, View view, JoinPoint joinPoint,
            CheckLoginAspect checkLoginAspect, ProceedingJoinPoint aroundJoinPoint) {
        if (!JoyUtils.isLogin()) {
            Activity activity = AppManager.getInstance().currentActivity();
            // With no current activity, or a signature that is not a MethodSignature, the click is
            // dropped and the login page is not opened.
            if (activity != null) {
                Signature signature = aroundJoinPoint.getSignature();
                if (signature instanceof MethodSignature) {
                    Method method = ((MethodSignature) signature).getMethod();
                    boolean toMain;
                    if (method != null) {
                        if (method.isAnnotationPresent(CheckLogin.class)) {
                            CheckLogin.CheckLoginType type = method.getAnnotation(CheckLogin.class).data();
                            // Only TO_MAIN yields true; NOT_TO_MAIN, any other type or a missing
                            // annotation all yield false.
                            if (type == CheckLogin.CheckLoginType.NOT_TO_MAIN) {
                                toMain = false;
                            } else if (type == CheckLogin.CheckLoginType.TO_MAIN) {
                                toMain = true;
                            } else {
                                toMain = false;
                            }
                        } else {
                            toMain = false;
                        }
                        ToolLog.logDebug(method.toString());
                    } else {
                        toMain = false;
                    }
                    ActivityHelper.startLoginActivity(activity, toMain);
                }
            }
        } else {
            proceedSingleClick(controller, view, aroundJoinPoint);
        }
    }

    private static final void submitBody(UpdatePwdActivity.ViewController controller, View view, JoinPoint joinPoint) {
        // A false result from checkContent means a failed check whose message was already shown,
        // so nothing is sent.
        if (controller.getOuterActivity().checkContent()) {
            if (controller.passwordMode) {
                // The old and new passwords are encrypted before sending; the confirm value is
                // used only in validation.
                String oldPassword = RSAUtils.encryptString(controller.getOuterActivity().binding.detOldPassword.getText().toString());
                String newPassword = RSAUtils.encryptString(controller.getOuterActivity().binding.detPassword.getText().toString());
                controller.getOuterActivity().presenter.updatePassword(oldPassword, newPassword);
            } else {
                // The SMS path sends the code as typed together with the stored mobile number, and
                // only the password is encrypted.
                String smsCode = controller.getOuterActivity().binding.detCode.getText().toString();
                String userPassword = controller.getOuterActivity().binding.detPassword.getText().toString();
                ResetUserPasswordRequest request = new ResetUserPasswordRequest();
                // validateFields has already
                // required smsId to be non-null.
                request.setSmsId(controller.getOuterActivity().smsId);
                request.setSmsCode(smsCode);
                request.setUserMobile(JoyUtils.getUserMobile());
                request.setUserPassword(RSAUtils.encryptString(userPassword));
                // Hides the keyboard before the reset request is made.
                ToolKeyBoard.hideSoftInput(controller.getOuterActivity().binding.detPassword.getInput(), controller.getOuterActivity().getContext());
                controller.getOuterActivity().presenter.resetPassword(request);
            }
        }
    }

    @CheckParams
    private boolean checkContent() {
        JoinPoint joinPoint = Factory.makeJP(checkContentStaticPart, this, this);
        // aroundCheckParams returns a boxed Boolean, which Conversions.booleanValue turns back
        // into the primitive result.
        return Conversions.booleanValue(aroundCheckParams(this, joinPoint, CheckParamsAspect.aspectOf(), (ProceedingJoinPoint) joinPoint));
    }

    private static final Object aroundCheckParams(UpdatePwdActivity outerActivity, JoinPoint joinPoint, CheckParamsAspect checkParamsAspect, ProceedingJoinPoint aroundJoinPoint) {

        ToolLog.logDebug("CheckParamsAspect -- > checkParamsPoint");
        // Stays false when validateFields throws, so any failed check reads as false.
        boolean result = false;
        try {
            result = validateFields(outerActivity, aroundJoinPoint);
        } catch (Exception e) {
            // A JoyException's message is shown as a toast, while other exceptions are only
            // printed; both end as false with no request.
            if (e instanceof JoyException) {
                ToolToast.show(((JoyException) e).getMsg());
            } else {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * Checks run in order, and a failure ends validation by throwing to aroundCheckParams, so the
     * first failing field decides the message; reaching the end means every check passed.
     */
    private static final boolean validateFields(UpdatePwdActivity outerActivity, JoinPoint aroundJoinPoint) {

        // The first branch checks the old password when passwordMode is true. Otherwise it checks
        // the SMS code, which needs smsId to be non-null first.
        if (outerActivity.obtainViewController().passwordMode) {
            String userPassword = outerActivity.binding.detOldPassword.getText().toString();
            JoyParamsCheck.checkNotEmpty(userPassword, "请输入旧密码！");
            // Bounds are inclusive from 6 to 16: a 5-character value fails here and a 17-character
            // value fails on the next line.
            JoyParamsCheck.checkTrue(StringUtils.length(userPassword) >= 6, "旧密码长度不能小于6位！");
            JoyParamsCheck.checkTrue(StringUtils.length(userPassword) <= 16, "旧密码长度不能大于16位！");
        } else {
            String smsCode = outerActivity.binding.detCode.getText().toString();
            // smsId is checked before the code, so a user who never requested a code sees that
            // prompt instead of a code-length error.
            JoyParamsCheck.checkTrue(outerActivity.smsId != null, "请先获取验证码！");
            JoyParamsCheck.checkNotEmpty(smsCode, "请输入验证码！");
            // Only the length is checked, not whether the characters are digits.
            JoyParamsCheck.checkTrue(StringUtils.length(smsCode) == 6, "验证码为6位数值！");
        }

        // 新密码(6~16)
        String userPassword = outerActivity.binding.detPassword.getText().toString();
        JoyParamsCheck.checkNotEmpty(userPassword, "请输入新密码！");
        JoyParamsCheck.checkTrue(StringUtils.length(userPassword) >= 6, "密码长度不能小于6位！");
        JoyParamsCheck.checkTrue(StringUtils.length(userPassword) <= 16, "密码长度不能大于16位！");

        // 确认密码
        String confirmPassword = outerActivity.binding.detConfirmPassword.getText().toString();
        JoyParamsCheck.checkNotEmpty(confirmPassword, "请输入确认密码！");
        // The confirm value is only compared with the new password; its length follows from that
        // equality.
        JoyParamsCheck.checkTrue(StringUtils.equals(userPassword, confirmPassword), "确认密码不一致!");

        return true;
    }

}

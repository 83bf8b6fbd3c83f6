/*
 * Runs the new-user registration screen on top of BaseSmsActivity, whose smsId field must be set
 * before registration can proceed. One lazily created ViewController is given both to the data
 * binding and to the base class. Its register and toRegisterAgreement clicks first pass a
 * per-method time throttle kept in the shared preference store. They then either open the
 * agreement page, or validate the inputs and hand a RegisterRequest to the presenter. The register
 * button disabled in doRegister is re-enabled only in onRegisterSuccess, onRegisterError or after
 * a failed check. A registered user is stored, profile editing opens, and this screen finishes
 * with RESULT_OK once that screen returns RESULT_OK.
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
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.UserInfoConfig;
import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityRegisterBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.user.activity.EditUserDataActivity;
import com.lannedex.yibang.ui.user.activity.p.RegisterContract;
import com.lannedex.yibang.ui.user.activity.p.RegisterPresenter;
import com.lannedex.yibang.ui.user.api.request.RegisterRequest;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;
import java.util.Calendar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class RegisterActivity
        extends BaseSmsActivity<RegisterPresenter, ActivityRegisterBinding>
        implements RegisterContract.View {
    /**
     * Cached controller, created once by obtainViewController, so the binding and the base class
     * work with the same instance and its join-point parts.
     */
    private ViewController viewController;

    @Override
    protected BaseSmsActivity.ViewController getViewController() {
        return obtainViewController();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        setCenterTitle("新用户注册");
        // Binds the same cached controller that getViewController returns, so clicks from the
        // layout and the base class share one instance.
        binding.setViewController(obtainViewController());
        binding.phoneEdit.setNumber(true);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        return super.initParams(bundle);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onRegisterSuccess(UserInfo userInfo) {
        // Re-enabled before the null check so the button works again even when no user comes back;
        // in that case nothing else happens and the screen stays open.
        binding.registerButton.setEnabled(true);
        if(userInfo != null){
            UserInfoConfig.saveUserInfo(userInfo);
            // Reports the sign-in to the analytics SDK under the user id as a string, with 0 given
            // to NumberUtils.valueOrDefault as the default.
            MobclickAgent.onProfileSignIn(NumberUtils.valueOrDefault(userInfo.getUserId(), 0).toString());
            YIApplication.syncImUserInfo();
            YIApplication.uploadPushToken();

            // Registration continues with profile editing; onActivityResult does not look at
            // request code 0.
            Intent intent = new Intent(this, EditUserDataActivity.class);
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is ignored, so any child activity returning RESULT_OK closes this screen
        // with RESULT_OK for its caller; a cancelled profile screen leaves the user here.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onRegisterError() {
        // Undoes the disable from doRegister so the user can try again after a failed
        // registration.
        binding.registerButton.setEnabled(true);
    }

    protected ViewController obtainViewController() {
        // Created on first use by either getViewController or initView, whichever runs first, and
        // reused afterwards.
        if (this.viewController == null) {
            this.viewController = RegisterActivity.this.new ViewController();
        }
        return viewController;
    }

    public class ViewController extends BaseSmsActivity.ViewController {
        /**
         * Static join-point descriptions of the two click methods, built once per controller and
         * reused for every click.
         */
        private JoinPoint.StaticPart toRegisterAgreementStaticPart;
        private JoinPoint.StaticPart registerStaticPart;

        {
            // An instance initializer runs before any constructor body, so both static parts exist
            // before register or toRegisterAgreement can use them.
            initClickJoinPoints();
        }

        private void initClickJoinPoints() {
            Factory factory = new Factory("RegisterActivity.java", RegisterActivity.ViewController.class);
            // Modifier "1" is public; both signatures describe a void method taking one View named
            // view. The handlers read the method back from this signature to find its @SingleClick
            // annotation.
            toRegisterAgreementStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "toRegisterAgreement",
                    "com.lannedex.yibang.ui.user.login.activity.RegisterActivity$ViewController", "android.view.View",
                    "view", "", "void"), 132);
            registerStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "register",
                    "com.lannedex.yibang.ui.user.login.activity.RegisterActivity$ViewController", "android.view.View",
                    "view", "", "void"), 140);
        }

        @SingleClick
        public void register(View view) {
            // The controller is both this and target, so the throttle key built from the target
            // class and method name differs for each click method.
            JoinPoint point = Factory.makeJP(registerStaticPart, this, this, view);
            // The same join point goes in as both plain and proceeding join point; the handler
            // reads only the proceeding form.
            handleRegister(this, view, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
        }

        @SingleClick
        public void toRegisterAgreement(View view) {
            JoinPoint point = Factory.makeJP(toRegisterAgreementStaticPart, this, this, view);
            handleToRegisterAgreement(this, view, point, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) point);
        }

        // Drops the click when the same method was clicked again within the allowed interval.
        private final void handleToRegisterAgreement(ViewController controller, View view, JoinPoint point,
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
                            // Values outside 1..10000 ms fall back to 1000; for example 0 or 20000
                            // become 1000, while 500 is kept.
                            if (interval <= 0L || interval > 10000L) {
                                interval = 1000L;
                            }
                        } else {
                            interval = 1000L;
                        }
                    } else {
                        interval = 1000L;
                    }
                    // Yields a key such as
                    // "com.lannedex.yibang.ui.user.login.activity.RegisterActivity$ViewController
                    // (toRegisterAgreement)", so each click method is throttled separately and its
                    // timestamp lives in the preference store.
                    String key = String.format("%s (%s)", proceedingPoint.getTarget().getClass().getName(), methodSignature.getName());
                    long lastClickTime = preference.getLong(key);
                    long now = Calendar.getInstance().getTimeInMillis();
                    // With interval 1000 and a stored time of 5000, a click at 5800 gives 800 <=
                    // 1000 and is dropped; a click at 6100 gives 1100 and proceeds.
                    if (now - lastClickTime <= interval) {
                        return;
                    }
                    preference.put(key, (Object) Long.valueOf(now));
                }
            }
            // Also reached without any throttling when the signature is not a MethodSignature or
            // no preference store exists.
            doToRegisterAgreement(controller, view, proceedingPoint);
        }

        // Drops the click when the same method was clicked again within the allowed interval.
        private final void handleRegister(ViewController controller, View view, JoinPoint point,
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
                            if (interval <= 0L || interval > 10000L) {
                                interval = 1000L;
                            }
                        } else {
                            interval = 1000L;
                        }
                    } else {
                        interval = 1000L;
                    }
                    String key = String.format("%s (%s)", proceedingPoint.getTarget().getClass().getName(), methodSignature.getName());
                    long lastClickTime = preference.getLong(key);
                    long now = Calendar.getInstance().getTimeInMillis();
                    if (now - lastClickTime <= interval) {
                        return;
                    }
                    // Only accepted clicks update the stored time, so the interval counts from the
                    // last click that went through, not from the last tap.
                    preference.put(key, (Object) Long.valueOf(now));
                }
            }
            // doRegister works on the outer activity's binding, presenter and smsId through
            // outerActivity.
            doRegister(controller, view, proceedingPoint);
        }

        private final void doToRegisterAgreement(ViewController controller, View view, JoinPoint point) {
            Intent intent = new Intent(controller.outerActivity().getContext(), H5PageActivity.class);
            intent.putExtra("KEY_TITLE", "云途服务协议");
            // The page URL is Config.viewServerUrl plus a fixed path, passed with the title under
            // KEY_URL and KEY_TITLE.
            intent.putExtra("KEY_URL", Config.viewServerUrl + "/static/protocol");
            controller.outerActivity().startActivity(intent);
        }

        private final void doRegister(ViewController controller, View view, JoinPoint point) {
            RegisterActivity activity = controller.outerActivity();
            // Disabled before validation. A failed check re-enables it in the else branch;
            // otherwise it stays disabled until onRegisterSuccess or onRegisterError, which blocks
            // a second submit while the request is pending.
            activity.binding.registerButton.setEnabled(false);
            // On the first failed rule, checkParams shows a toast and returns false instead of
            // throwing.
            if (activity.checkParams()) {
                String mobile = activity.binding.phoneEdit.getText().toString();
                String smsCode = activity.binding.codeEdit.getText().toString();
                String inviteCode = activity.binding.inviteCodeEdit.getText().toString();
                // District code stored under locationDistrictCode, or an empty string when none is
                // stored.
                String loginDistrict= Utils.getPreference().getString("locationDistrictCode", "");
                RegisterRequest request = new RegisterRequest();
                request.setUserMobile(mobile);
                request.setSmsCode(smsCode);
                // checkParams rejects a null smsId, so a code
                // must have been requested first.
                request.setSmsId(activity.smsId);
                request.setInviteCode(inviteCode);
                request.setLoginDistrict(loginDistrict);
                ToolKeyBoard.hideSoftInput(activity.getWindow().getDecorView(), activity.getContext());
                // The button is re-enabled only through onRegisterSuccess or onRegisterError after
                // this call.
                activity.presenter.register(request);
            }else{
                activity.binding.registerButton.setEnabled(true);
            }
        }

        private RegisterActivity outerActivity() {
            return RegisterActivity.this;
        }
    }

    @Override
    protected String getSmsType() {
        return "register";
    }

    @Override
    protected String getUserMobile() {
        // Read fresh from the field on each call, so the number the user typed last is the one
        // used.
        return binding.phoneEdit.getText().toString();
    }

    @Override
    protected DelEditText getInputView() {
        return binding.codeEdit;
    }

    @Override
    protected Button getSendButton() {
        return binding.smsCodeButton;
    }

    /**
     * Built once in the static initializer and shared by every RegisterActivity instance.
     */
    private static JoinPoint.StaticPart checkParamsStaticPart;

    static 
    {
        initCheckParamsStaticPart();
    }

    @CheckParams
    private boolean checkParams()
    {
        JoinPoint point = Factory.makeJP(checkParamsStaticPart, this, this);
        // Conversions.booleanValue unboxes the Boolean from handleCheckParams; both paths there
        // assign a Boolean, so the result is never null.
        return Conversions.booleanValue(handleCheckParams(this, point, CheckParamsAspect.aspectOf(), (ProceedingJoinPoint) point));
    }

    private static void initCheckParamsStaticPart()
    {
        Factory factory = new Factory("RegisterActivity.java", RegisterActivity.class);
        // Modifier "2" is private, matching checkParams, with no parameters and a boolean return.
        checkParamsStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("2", "checkParams", "com.lannedex.yibang.ui.user.login.activity.RegisterActivity", "", "", "", "boolean"), 164);
    }

    // Runs the input checks and shows the message of a failed check instead of throwing.
    private static final Object handleCheckParams(RegisterActivity activity, JoinPoint point, CheckParamsAspect aspect, ProceedingJoinPoint proceedingPoint)
    {
        ToolLog.logDebug("CheckParamsAspect -- > checkParamsPoint");
        Object result;
        try
        {
            result = Conversions.booleanObject(checkRegisterInputs(activity, proceedingPoint));
        }
        catch (Exception exception)
        {
            // A JoyException's message is shown as a toast; any other exception is only printed,
            // with no toast, yet still yields false.
            if (exception instanceof JoyException) {
                ToolToast.showToast(((JoyException) exception).getMsg());
            } else {
                exception.printStackTrace();
            }
            result = false;
        }
        return result;
    }

    /**
     * Returns true only when no check throws; the first throw ends the sequence. The order is
     * mobile present and valid, then smsId set, then the code.
     */
    private static final boolean checkRegisterInputs(RegisterActivity activity, JoinPoint point)
    {
        String mobile = activity.binding.phoneEdit.getText().toString();
        JoyParamsCheck.checkNotNull(mobile, "请输入手机号码！");
        JoyParamsCheck.checkTrue(MatchUtils.isValidMobile(mobile), "请输入正确的手机号!");
        JoyParamsCheck.checkTrue(activity.smsId != null, "请先获取验证码！");
        String smsCode = activity.binding.codeEdit.getText().toString();
        JoyParamsCheck.checkNotNull(smsCode, "请输入验证码！");
        // A 5- or 7-character code fails here; only a character count of exactly 6 passes.
        JoyParamsCheck.checkTrue(StringUtils.getCharLength(smsCode) == 6, "验证码为6位数值！");
        return true;
    }
}

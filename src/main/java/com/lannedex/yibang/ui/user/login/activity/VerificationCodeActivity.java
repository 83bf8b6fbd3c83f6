/*
 * Lets the user enter an SMS code for a phone number and then log in, reset a password or finish a
 * third-party registration. A JSON SendSmsRequest, an optional JSON ThirdPartyRequest and an SMS
 * id arrive through newIntent or newThirdPartyIntent. initParams restores them from saved state or
 * the extras, and onSaveInstanceState writes them back. When the code is complete, the "login"
 * type goes straight to presenter.login. The reset and platform-register types first call
 * presenter.verifyCode and continue in onCodeChecked. The resend button is locked by a countdown,
 * and a resend that needs an image code goes through VerificationImageActivity, whose result is
 * handled like a fresh send.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.jkb.vcedittext.VerificationAction;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.entities.request.security.CheckRequest;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.databinding.ActivityVerificationCodeBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolCountDown;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.user.activity.EditUserDataActivity;
import com.lannedex.yibang.ui.user.api.request.SendSmsRequest;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.login.activity.p.VerificationCodeContract;
import com.lannedex.yibang.ui.user.login.activity.p.VerificationCodePresenter;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机验证码
 */

public class VerificationCodeActivity
        extends BaseActivity<VerificationCodePresenter, ActivityVerificationCodeBinding>
        implements VerificationAction.OnVerificationCodeChangedListener, VerificationCodeContract.View {

    /**
     * Extra and saved-state key for the JSON SendSmsRequest; newIntent, initParams and
     * onSaveInstanceState must all use the same key.
     */
    private static final String DATA_KEY = "data";
    private static final String LOGIN_DATA_KEY = "loginData";       // 第三方登录信息
    private static final String SMS_ID_KEY = "smsId";

    public static final String TAG = VerificationCodeActivity.class.getSimpleName();

    /**
     * Request codes checked in onActivityResult; reset-password and edit-profile results are
     * handled the same way.
     */
    private static final Integer REQUEST_RESET_PASSWORD = 1;
    private static final Integer REQUEST_VERIFICATION_IMAGE = 2;
    private static final Integer REQUEST_EDIT_USER_DATA = 3;

    /**
     * Parsed from DATA_KEY. When null, no mobile is shown, the resend click does nothing and
     * onInputCompleted returns early.
     */
    private SendSmsRequest smsRequest;
    /**
     * Set only when opened through newThirdPartyIntent; the platformRegister branch of
     * onCodeChecked needs it.
     */
    private ThirdPartyRequest thirdPartyRequest;

    /**
     * At most one timer is live: startCountDown cancels the old one, and the finish listener
     * clears this field.
     */
    private ToolCountDown countDown;

    private String mobile;
    /**
     * Read from the extras as 0 when absent, replaced on every successful send, and copied into
     * the login, check and reset requests.
     */
    private Integer smsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @Override
    public void initView() {
        binding.setClick(this);

        // mobile is assigned only here, so without smsRequest the later check and reset requests
        // carry a null mobile.
        if (smsRequest != null) {
            mobile = smsRequest.getUserMobile();
            binding.tvVerificationShow.setText(getString(R.string.login_verification_show, mobile));
        }


        binding.etVerificationCode.setOnVerificationCodeChangedListener(this);

        // The resend button starts locked for 60000 ms, the same span used after each successful
        // resend.
        startCountDown(60000L);

        binding.etVerificationCode.requestFocus();
        ToolKeyBoard.showSoftInput(binding.etVerificationCode, getContext());
    }

    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        // A non-null bundle is read on its own, even if it lacks keys; missing strings then read
        // as "" and no request is parsed.
        String data = null;
        String loginData = null;

        if (bundle != null) {
            data = bundle.getString(DATA_KEY, "");
            loginData = bundle.getString(LOGIN_DATA_KEY, "");
            // getInt defaults to 0. onSaveInstanceState stores only ids that NumberUtils.isValid
            // accepts.
            smsId = bundle.getInt(SMS_ID_KEY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                data = intent.getStringExtra(DATA_KEY);
                loginData = intent.getStringExtra(LOGIN_DATA_KEY);
                smsId = intent.getIntExtra(SMS_ID_KEY, 0);
            }
        }

        // A null or empty string leaves the field null instead of being parsed.
        if (StringUtils.isNotEmpty(data)) {
            smsRequest = ToolGson.getInstance().fromJson(data, SendSmsRequest.class);
        }

        if (StringUtils.isNotEmpty(loginData)) {
            thirdPartyRequest = ToolGson.getInstance().fromJson(loginData, ThirdPartyRequest.class);
        }

        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Requests are written back as JSON under the keys initParams reads, so a recreated
        // activity rebuilds them.
        if (smsRequest != null) {
            outState.putString(DATA_KEY, ToolGson.getInstance().toJson(smsRequest));
        }

        if (thirdPartyRequest != null) {
            outState.putString(LOGIN_DATA_KEY, ToolGson.getInstance().toJson(thirdPartyRequest));
        }

        if (NumberUtils.isValid(smsId)) {
            outState.putInt(SMS_ID_KEY, smsId);
        }
    }

    @Override
    public void onConsumeInsets(Rect insets) {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_verification_code:
                if (smsRequest != null) {
                    // 防止重复点击
                    binding.btnVerificationCode.setEnabled(false);

                    // The button stays disabled until onSmsSendFailed (other codes),
                    // onImageCodeRequired or the countdown's finish listener enables it again.
                    presenter.sendSms(smsRequest);
                }
                break;
        }
    }

    @Override
    protected void onCheckParams(int what, Object... args) throws Exception {

    }

    // ================================== P回调 ===================================================
    @Override
    public void onLoginSuccess(UserInfo userInfo, String action) {
        // A null userInfo leaves the screen unchanged and shows nothing.
        if (userInfo != null) {
            saveUserInfo(userInfo);

            Intent intent = new Intent();
            // 注册或资料未完善（无头像且未设置性别）时进入资料编辑
            boolean needsProfile =
                    StringUtils.equals(action, "register")
                    || (StringUtils.isEmpty(userInfo.getUserHeadIcon())
                    && NumberUtils.equals(AppConstants.DEFAULT_VALUE, userInfo.getUserSex()));
            // Example: action "login", an empty head icon and a sex equal to DEFAULT_VALUE make
            // needsProfile true. A later RESULT_OK from EditUserDataActivity then finishes this
            // screen through onActivityResult.
            if (needsProfile) {
                intent.setClass(this, EditUserDataActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_USER_DATA);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    // ================================ 个人逻辑 ===================================================
    /**
     * 保存用户信息
     *
     * @param info
     */
    private void saveUserInfo(UserInfo info) {
        // Only these four Integers are defaulted; the string fields and status are stored as
        // received, null included.
        Integer userId = NumberUtils.defaultIfNull(info.getUserId(), AppConstants.DEFAULT_VALUE);
        Integer userRealAuth = NumberUtils.defaultIfNull(info.getRealAuthStatus(), AppConstants.DEFAULT_VALUE);
        Integer userSex = NumberUtils.defaultIfNull(info.getUserSex(), AppConstants.DEFAULT_VALUE);
        Integer userZMXYAuth = NumberUtils.defaultIfNull(info.getZmxyAuthStatus(), AppConstants.DEFAULT_VALUE);

        Utils.getInstance().put("userId", userId);
        Utils.getInstance().put("userNickName", info.getUserNickName());
        Utils.getInstance().put("userToken", info.getToken());
        Utils.getInstance().put("userMobile", info.getUserMobile());
        Utils.getInstance().put("userIcon", info.getUserHeadIcon());
        Utils.getInstance().put("userRegCity", info.getRegCity());
        Utils.getInstance().put("userRegDistrict", info.getRegDistrict());
        Utils.getInstance().put("userRealAuth", userRealAuth);
        Utils.getInstance().put("userZMXYAuth", userZMXYAuth);
        Utils.getInstance().put("userSex", userSex);
        Utils.getInstance().put("status", info.getStatus());

        // Umeng统计
        MobclickAgent.onProfileSignIn(userId.toString());

        // Both calls run only after every user value above has been stored.
        YIApplication.syncImUserInfo();
        YIApplication.uploadPushToken();
    }

    @Override
    public void onLoginFailed() {
        // Clears the entry and reopens the keyboard for retyping; no message is shown here.
        binding.etVerificationCode.setText("");
        binding.etVerificationCode.requestFocus();
        ToolKeyBoard.showSoftInput(binding.etVerificationCode, getContext());
    }

    @Override
    public void onSmsSent(Integer id) {
        // Replacing the id makes later login or check requests refer to the latest SMS.
        smsId = id;

        showToast("\u9a8c\u8bc1\u7801\u53d1\u9001\u6210\u529f\uff01");
        // startCountDown cancels any running timer before starting this one.
        startCountDown(60000L);

        if (binding != null && binding.etVerificationCode != null) {
            binding.etVerificationCode.requestFocus();
            ToolKeyBoard.showSoftInput(binding.etVerificationCode, getContext());
        }
    }

    @Override
    public void onSmsSendFailed(int code) {
        // 错误码 1505 时以 10 秒重新倒计时
        if (NumberUtils.equals(code, 1505)) {
            // For 1505 the button stays disabled until this shorter countdown ends. Any other code
            // enables it at once so the user can retry.
            startCountDown(10000L);
        } else {
            binding.btnVerificationCode.setEnabled(true);
        }
    }

    @Override
    public void onCodeChecked(CheckRequest request) {
        // Only the two types that onInputCompleted routes here are handled; any other type does
        // nothing.
        if (StringUtils.equals(request.getSmsType(), "resetUserPassword")) {
            // smsId, mobile and the typed code go to NewPasswordActivity. Its RESULT_OK finishes
            // this screen, and its BACK result calls onBackPressed.
            startActivityForResult(NewPasswordActivity.createIntent(getContext(), smsId, mobile, binding.etVerificationCode.getText().toString()), REQUEST_RESET_PASSWORD);
        } else if (StringUtils.equals(request.getSmsType(), "platformRegister")) {
            if (presenter != null && thirdPartyRequest != null) {
                // The verified code and id are copied into the third-party request, and the result
                // comes back in onPlatformLoginSuccess.
                thirdPartyRequest.setSmsCode(request.getSmsCode());
                thirdPartyRequest.setSmsId(request.getSmsId());

                presenter.thirdPartyLogin(thirdPartyRequest);
            }
        }
    }

    @Override
    public void onCheckCodeFailed() {
        if (binding != null && binding.etVerificationCode != null) {
            binding.etVerificationCode.setText("");
            binding.etVerificationCode.requestFocus();
            ToolKeyBoard.showSoftInput(binding.etVerificationCode, getContext());
        }
    }

    @Override
    public void onImageCodeRequired(String data) {
        // Enables resend again before leaving, then passes the image data and the original
        // request's mobile, type and platform.
        binding.btnVerificationCode.setEnabled(true);
        startActivityForResult(VerificationImageActivity.newIntent(getContext(), data, smsRequest.getUserMobile(), smsRequest.getSmsType(), smsRequest.getPlatform()), REQUEST_VERIFICATION_IMAGE);
    }

    /**
     * Unlike onLoginSuccess, this opens the next screen itself (profile editing or MainActivity)
     * and finishes without setting a result.
     */
    @Override
    public void onPlatformLoginSuccess(UserInfo userInfo, String action) {
        // 保存用户信息
        saveUserInfo(userInfo);

        // 进行相应操作
        boolean needsProfile =
                StringUtils.equals(action, "register")
                || (StringUtils.isEmpty(userInfo.getUserHeadIcon())
                && NumberUtils.equals(AppConstants.DEFAULT_VALUE, userInfo.getUserSex()));
        // Same rule as in onLoginSuccess: a register action, or no head icon together with a
        // default sex.
        if (needsProfile) {
            startActivity(new Intent(this, EditUserDataActivity.class));
            finish();
        } else {
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }


    // ================================ 点击事件 ===================================================
    @Override
    public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onInputCompleted(CharSequence smsCode) {
        // The keyboard is hidden first, even when smsRequest is null and nothing is sent.
        ToolKeyBoard.hideSoftInput(binding.etVerificationCode, getContext());

        if (smsRequest == null) {
            return;
        }

        // The type must equal "login" exactly. The reset and platform-register types are verified
        // first, and any other type does nothing.
        if (StringUtils.equalsAny("login", new String[]{smsRequest.getSmsType()})) {
            login(smsCode.toString());
        } else if (StringUtils.equalsAny(smsRequest.getSmsType(), new String[]{"resetUserPassword", "platformRegister"})) {
            if (presenter != null) {
                CheckRequest request = new CheckRequest();
                request.setUserMobile(mobile);
                request.setSmsCode(smsCode.toString());
                request.setSmsType(smsRequest.getSmsType());
                request.setSmsId(smsId);

                presenter.verifyCode(request);
            }
        }
    }

    private void login(String code) {
        if (smsRequest != null) {
            LoginRequest request = new LoginRequest();
            request.setUserMobile(smsRequest.getUserMobile());
            request.setSmsCode(code);
            request.setSmsId(smsId);
            // The district comes from the stored "locationDistrictCode", or "" when it is absent.
            request.setLoginDistrict(Utils.getInstance().getString("locationDistrictCode", ""));

            presenter.login(request);
        }
    }

    // ================================== 暴露方法 =================================================
    public static Intent newIntent(Context context, String data, Integer smsId) {
        // For plain SMS flows; data must be the JSON of a SendSmsRequest, as initParams parses it.
        Intent intent = new Intent();
        intent.setClass(context, VerificationCodeActivity.class);
        intent.putExtra(DATA_KEY, data);
        intent.putExtra(SMS_ID_KEY, smsId);

        return intent;
    }

    /**
     * Adds loginData, the JSON of a ThirdPartyRequest used by the platformRegister flow.
     */
    public static Intent newThirdPartyIntent(Context context, String data, String loginData, Integer smsId) {
        Intent intent = new Intent();
        intent.setClass(context, VerificationCodeActivity.class);
        intent.putExtra(DATA_KEY, data);
        intent.putExtra(LOGIN_DATA_KEY, loginData);
        intent.putExtra(SMS_ID_KEY, smsId);

        return intent;
    }

    // ============================== 页面返回结果 =================================================
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (NumberUtils.equals(resultCode, RESULT_OK)) {
            // Success from reset-password or profile editing finishes this screen with RESULT_OK,
            // which passes the outcome upward.
            if (NumberUtils.equalsAny(requestCode, new Integer[]{REQUEST_RESET_PASSWORD, REQUEST_EDIT_USER_DATA})) {
                setResult(RESULT_OK);
                finish();
            } else if (NumberUtils.equals(requestCode, REQUEST_VERIFICATION_IMAGE)) {
                // The new id comes from the image screen's "smsId" extra (0 if absent). onSmsSent
                // then stores it, shows a toast and restarts the countdown.
                smsId = data.getIntExtra(SMS_ID_KEY, 0);
                onSmsSent(smsId);
            }
        } else if (NumberUtils.equals(resultCode, AppConstants.Result.BACK)) {
            // BACK from the reset or image screen closes this screen as well; a BACK from profile
            // editing is ignored.
            if (NumberUtils.equalsAny(requestCode, new Integer[]{REQUEST_RESET_PASSWORD, REQUEST_VERIFICATION_IMAGE})) {
                onBackPressed();
            }
        }
    }

    // ========================== 验证码倒计时 =========================
    private void startCountDown(long timeMillis) {
        // Greys the label while counting; the finish listener switches it to the highlight colour.
        binding.btnVerificationCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorText999999));

        if (countDown != null) {
            countDown.cancel();
        }
        // The timer drives btnVerificationCode with a 1000 ms tick, taking an idle label and a
        // counting label.
        countDown = new ToolCountDown(getContext(), timeMillis, 1000, binding.btnVerificationCode, "\u83b7\u53d6\u9a8c\u8bc1\u7801", "sss \u79d2\u540e\u53ef\u83b7\u53d6");
        countDown.setHighlightEnabled(false);
        countDown.setOnTimeFinishListener(new ToolCountDown.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {
                if (binding != null) {
                    binding.btnVerificationCode.setEnabled(true);
                    binding.btnVerificationCode.setTextColor(ContextCompat.getColor(getContext(), R.color.colorTextEF8200));
                }
                // Clearing the field lets onDestroy and the next startCountDown skip cancelling a
                // finished timer.
                countDown = null;
            }
        });
        countDown.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops ticks from updating a destroyed activity's
        // button.
        if (countDown != null) {
            countDown.cancel();
            countDown = null;
        }

        super.onDestroy();
    }
}

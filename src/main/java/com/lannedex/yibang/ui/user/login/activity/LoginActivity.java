/*
 * Runs the login screen, which offers five ways in: phone plus SMS code, account login,
 * registration, and third-party authorisation through QQ, WeChat or Weibo. Phone login checks its
 * fields in checkLogin and hands a LoginRequest to the presenter. Third-party login goes through
 * the UMAuthListener callbacks, which build a ThirdPartyRequest for the presenter. When the
 * platform account has no bound mobile, the bind-mobile screen is opened instead. Every path ends
 * in the same way, controlled by the shared returnToMain flag: the screen either opens
 * MainActivity or returns RESULT_OK to its caller, then finishes.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.UserInfoConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.databinding.ActivityLoginBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.login.activity.p.LoginContract;
import com.lannedex.yibang.ui.user.login.activity.p.LoginPresenter;
import com.lannedex.yibang.utils.LoginUtils;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends BaseSmsActivity<LoginPresenter, ActivityLoginBinding> implements View.OnClickListener, LoginContract.View, UMAuthListener {

    /**
     * Request codes for the three child screens. onActivityResult treats RESULT_OK from any of
     * them as a finished login.
     */
    private static final int REQUEST_REGISTER = 1;
    private static final int REQUEST_ACCOUNT_LOGIN = 2;
    private static final int REQUEST_BIND_MOBILE = 3;
    private static final String KEY_IS_MAIN = "isMain";
    private LoginUtils loginUtils;
    /**
     * Defaults to true and is filled in by initParams. It decides whether a finished login, or a
     * back press, opens MainActivity or simply returns to the caller.
     */
    private boolean returnToMain = true;
    private ViewController viewController;

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        initBinding();
        loginUtils = new LoginUtils(this);
        // This registration is paired with the unregister call in onDestroy, so the two must
        // change together.
        RxBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        // A saved bundle wins over the launch intent, so a recreated activity keeps the value it
        // wrote in onSaveInstanceState. A missing key in either source keeps the value true.
        if (null != bundle) {
            returnToMain = bundle.getBoolean(KEY_IS_MAIN, true);
        } else {
            Intent intent = getIntent();
            if (null != intent) {
                returnToMain = intent.getBooleanExtra(KEY_IS_MAIN, true);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(KEY_IS_MAIN, returnToMain);
    }

    private void initBinding() {
        // Uses the same lazily created controller that getViewController returns everywhere else.
        binding.setViewController(getViewController());
        binding.phoneEdit.setNumber(true);
        binding.codeEdit.setNumber(true);
    }

    /**
     * The checks run in order: phone present, phone format, code requested, code present, code
     * length. The first one that fails picks the message. The method returns true only after every
     * check has passed.
     */
    @CheckParams
    private boolean checkLogin() {
        String phone = binding.phoneEdit.getText().toString();
        JoyParamsCheck.checkNotEmpty(phone, "请输入手机号码！");
        JoyParamsCheck.checkTrue(MatchUtils.isMobile(phone), "请输入正确的手机号!");
        String code = binding.codeEdit.getText().toString();
        // smsId is only non-null once a code has been requested. It is checked before the code
        // text so that message takes priority, and login() relies on it as the SMS id.
        JoyParamsCheck.checkTrue(smsId != null, "请先获取验证码！");
        JoyParamsCheck.checkNotEmpty(code, "请输入验证码！");
        // A five-character code such as "12345" has length 5 and fails here.
        JoyParamsCheck.checkTrue(StringUtils.length(code) == 6, "验证码为6位数值！");
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these three request codes paired with RESULT_OK finish the screen. Any other
        // result, such as backing out of registration, leaves login open.
        if (NumberUtils.isIn(requestCode, new Integer[]{REQUEST_ACCOUNT_LOGIN, REQUEST_REGISTER, REQUEST_BIND_MOBILE})
                && NumberUtils.isEqual(resultCode, Activity.RESULT_OK)) {
            if (returnToMain) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else {
                // Hands the original launch intent back as the result data.
                setResult(Activity.RESULT_OK, getIntent());
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the screen was meant to lead to MainActivity, leaving it with back still lands
        // there rather than on whatever lies beneath.
        if (returnToMain) {
            startActivity(new Intent(this, MainActivity.class));
        }
        super.onBackPressed();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // Loading is shown when authorisation starts and is hidden by each of onComplete, onError
        // and onCancel.
        showLoading();
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
        hideLoading();
        if (null != map) {
            ThirdPartyRequest request = new ThirdPartyRequest();
            String gender = map.get("gender");
            // The gender text is matched by substring: a value containing "女" gives 2, and
            // anything matching neither option gives 0.
            if (StringUtils.contains(gender, "男")) {
                request.setUserSex(1);
            } else if (StringUtils.contains(gender, "女")) {
                request.setUserSex(2);
            } else {
                request.setUserSex(0);
            }
            request.setUserNickName(map.get("name"));
            request.setUserHeadIcon(map.get("iconurl"));
            request.setUnionid(map.get("uid"));
            // Only WeChat and QQ requests carry an openid. Weibo requests send just the uid as the
            // unionid.
            if (platform.equals(SHARE_MEDIA.WEIXIN) || platform.equals(SHARE_MEDIA.QQ)) {
                request.setOpenid(map.get("openid"));
            }
            // Uses the same stored district preference as phone login, with an empty string when
            // none is stored.
            request.setLoginDistrict(Utils.getPreference().getString("locationDistrictCode", ""));
            // The enum's toString is lowercased, so SHARE_MEDIA.QQ becomes "qq".
            request.setPlatform(platform.toString().toLowerCase());
            if (null != presenter) {
                presenter.thirdPartyLogin(request);
            }
        } else {
            showError("获取数据失败");
        }
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable throwable) {
        // Errors are only logged, unlike onCancel, which also shows a message.
        ToolLog.logError(platform.toString() + "->" + throwable.getMessage());
        hideLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        showError("已取消登录");
        hideLoading();
    }

    @Override
    public void onLoginError() {
    }

    @Override
    public void onThirdPartyLoginError(Integer code, ThirdPartyRequest request) {
        // 1551: the platform account has no bound mobile number yet
        if (NumberUtils.isEqual(code, 1551)) {
            // The already collected third-party data is serialised to JSON for the bind screen.
            // Its RESULT_OK comes back through REQUEST_BIND_MOBILE and finishes this screen in
            // onActivityResult.
            String requestJson = ToolGson.getInstance().toJson(request);
            startActivityForResult(PlatformBindMobileActivity.createIntent(getContext(), requestJson), REQUEST_BIND_MOBILE);
        }
    }

    @Override
    public void onLoginSuccess(UserInfo userInfo) {
        // A null user leaves the screen open and saves nothing.
        if (null != userInfo) {
            UserInfoConfig.saveUserInfo(userInfo);
            // A missing user id is reported to the analytics profile as "0".
            MobclickAgent.onProfileSignIn(NumberUtils.orDefault(userInfo.getUserId(), 0).toString());
            // These calls run only after the user info has been saved.
            YIApplication.syncImUserInfo();
            YIApplication.uploadPushToken();
            if (returnToMain) {
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
            } else {
                setResult(Activity.RESULT_OK, getIntent());
            }
            finish();
        }
    }

    /**
     * Creates the controller on first use and reuses it afterwards, so the binding and any other
     * caller share one instance.
     */
    protected ViewController getViewController() {
        if (null == viewController) {
            viewController = new ViewController();
        }
        return viewController;
    }

    @Override
    protected String getSmsType() {
        // This and the next three overrides give the SMS base class its type string, the phone
        // number source, the code field and the send button.
        return "smsLogin";
    }

    @Override
    protected String getUserMobile() {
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

    public class ViewController extends BaseSmsActivity.ViewController {

        public ViewController() {
        }

        @SingleClick
        public void login(View view) {
            // Nothing is sent unless checkLogin returns true, which also guarantees smsId is set
            // for the request.
            if (checkLogin()) {
                String phone = binding.phoneEdit.getText().toString();
                String code = binding.codeEdit.getText().toString();
                LoginRequest request = new LoginRequest();
                request.setUserMobile(phone);
                request.setSmsCode(code);
                request.setSmsId(smsId);
                request.setLoginDistrict(Utils.getPreference().getString("locationDistrictCode", ""));
                presenter.login(request);
                // The keyboard is hidden after the request has been handed to the presenter.
                ToolKeyBoard.hideSoftInput(binding.getRoot(), getContext());
            }
        }

        @SingleClick
        public void toAccountLogin(View view) {
            Intent intent = new Intent();
            intent.setClass(getContext(), AccountLoginActivity.class);
            // Started for a result so that a successful account login reaches onActivityResult
            // under REQUEST_ACCOUNT_LOGIN.
            startActivityForResult(intent, REQUEST_ACCOUNT_LOGIN);
        }

        @SingleClick
        public void toQQ(View view) {
            // The activity itself is passed as the UMAuthListener, so the authorisation outcome
            // returns to onStart, onComplete, onError or onCancel above.
            loginUtils.login(SHARE_MEDIA.QQ, LoginActivity.this);
        }

        @SingleClick
        public void toRegister(View view) {
            Intent intent = new Intent();
            intent.setClass(getContext(), RegisterActivity.class);
            startActivityForResult(intent, REQUEST_REGISTER);
        }

        @SingleClick
        public void toWechat(View view) {
            loginUtils.login(SHARE_MEDIA.WEIXIN, LoginActivity.this);
        }

        @SingleClick
        public void toWeibo(View view) {
            loginUtils.login(SHARE_MEDIA.SINA, LoginActivity.this);
        }

    }
}

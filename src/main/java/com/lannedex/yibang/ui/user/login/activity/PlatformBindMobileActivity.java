/*
 * Binds a third-party platform login to a mobile number. A ThirdPartyRequest arrives as a JSON
 * string extra, is parsed in initParams, and is kept as raw JSON across recreation. Through the
 * overrides, BaseSmsActivity is given the SMS type, phone number, code field and send button. The
 * ViewController's submit fills the request with phone, code, smsId, district and invite code,
 * then calls presenter.bindMobile. onBindSuccess stores the user and either opens
 * EditUserDataActivity for a new registration or finishes with RESULT_OK. A RESULT_OK from that
 * page also finishes this screen.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.baselib.widget.DelEditText;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.UserInfoConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityBindMobileBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.user.activity.EditUserDataActivity;
import com.lannedex.yibang.ui.user.api.request.ThirdPartyRequest;
import com.lannedex.yibang.ui.user.login.activity.contract.PlatformBindMobileContract;
import com.lannedex.yibang.ui.user.login.activity.p.PlatformBindMobilePresenter;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 绑定第三方账号
 *
 * @see ThirdPartyRequest
 */
public class PlatformBindMobileActivity extends BaseSmsActivity<PlatformBindMobilePresenter, ActivityBindMobileBinding> implements
        PlatformBindMobileContract.View {

    /**
     * Used for both the intent extra and the saved-state entry.
     */
    private static final String DATA_KEY = "data";

    /**
     * Parsed from jsonData; stays null when jsonData is blank.
     */
    private ThirdPartyRequest request;

    /**
     * The raw JSON string is what gets saved, so the request is re-parsed from it after
     * recreation.
     */
    private String jsonData;

    @Override
    protected BaseSmsActivity.ViewController getViewController() {
        return obtainViewController();
    }

    public static Intent createIntent(final Context context, String data) {
        Intent intent = new Intent();
        intent.setClass(context, PlatformBindMobileActivity.class);
        intent.putExtra(DATA_KEY, data);
        return intent;
    }

    private ViewController viewController;

    /**
     * Creates the controller lazily, so getViewController and the layout binding share one
     * instance.
     */
    protected PlatformBindMobileActivity.ViewController obtainViewController() {
        if (viewController == null) {
            viewController = new ViewController();
        }
        return viewController;
    }

    @Override
    protected String getSmsType() {
        return "platformRegister";
    }

    @Override
    protected String getUserMobile() {
        return binding.phoneEditText.getText().toString();
    }

    @Override
    protected DelEditText getInputView() {
        return binding.codeEditText;
    }

    @Override
    protected Button getSendButton() {
        return binding.smsCodeButton;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void initView() {
        binding.setViewController(obtainViewController());
        binding.phoneEditText.setNumber(true);

        // Copies the platform into the inherited platform field only when a request was parsed.
        if (request != null) {
            platform = request.getPlatform();
        }
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            jsonData = savedInstanceState.getString(DATA_KEY);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                jsonData = intent.getStringExtra(DATA_KEY);
            }
        }
        // Skips parsing when the extra is null, empty or whitespace.
        if (StringUtils.isNotBlank(jsonData)) {
            request = ToolGson.getInstance().fromJson(jsonData, ThirdPartyRequest.class);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(DATA_KEY, jsonData);
    }


    @Override
    public void onBindSuccess(UserInfo userInfo, String key) {
        if (userInfo != null) {
            UserInfoConfig.saveUserInfo(userInfo);
            // Only a key equal to "register" leads to the profile page; any other key, including
            // null, finishes with RESULT_OK.
            boolean isRegister = StringUtils.isSameText(key, "register");
            // A null user id is replaced by 0, so analytics then receives "0".
            MobclickAgent.onProfileSignIn(NumberUtils.defaultIfNull(userInfo.getUserId(), 0).toString());
            YIApplication.syncImUserInfo();
            YIApplication.uploadPushToken();
            if (isRegister) {
                // onActivityResult does not check this request code; any RESULT_OK reply finishes
                // this screen.
                startActivityForResult(new Intent(this, EditUserDataActivity.class), 0);
            } else {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Its public methods are click handlers bound from the layout and run inside the outer
     * activity.
     */
    public class ViewController extends BaseSmsActivity.ViewController {

        @SingleClick
        public void toRegisterAgreement(final View view) {
            Intent intent = new Intent(getContext(), H5PageActivity.class);
            intent.putExtra("KEY_TITLE", "蚁帮服务协议");
            intent.putExtra("KEY_URL", Config.viewServerUrl + "/static/protocol");
            startActivity(intent);

        }

        @SingleClick
        public void submit(final View view) {
            // Disables the button before validation so a second tap cannot submit twice. It is
            // re-enabled here only when validation fails.
            binding.submitButton.setEnabled(false);

            if (!checkParams()) {
                binding.submitButton.setEnabled(true);
                return;
            }
            String phone = binding.phoneEditText.getText().toString();
            String code = binding.codeEditText.getText().toString();
            String inviteCode = binding.inviteCodeEditText.getText().toString();  //邀请码
            // District code comes from shared preferences and is "" if nothing was stored under
            // that key.
            String cityCode = Utils.getPreference().getString("locationDistrictCode", "");
            request.setUserMobile(phone);
            // checkParams has already required smsId to be non-null.
            request.setSmsId(smsId);
            request.setSmsCode(code);
            request.setLoginDistrict(cityCode);
            request.setInviteCode(inviteCode);

            // Hides the soft keyboard before the bind call goes out.
            ToolKeyBoard.hideSoftInput(getContentView(), getContext());
            presenter.bindMobile(request);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
            // Passes this activity's original intent back as the result data.
            if (NumberUtils.isEqual(resultCode, Activity.RESULT_OK)) {
                setResult(RESULT_OK, getIntent());
                finish();
            }
    }

    // Intercepted by CheckParamsAspect: a failed check shows a toast and yields false.
    @CheckParams
    private boolean checkParams() {
        // Checks run in order and stop at the first failure. For example, a valid phone with code
        // "12345" fails the 6-digit length rule.
        String phone = binding.phoneEditText.getText().toString();
        JoyParamsCheck.checkNotNull(phone, "请输入手机号码！");
        JoyParamsCheck.checkTrue(MatchUtils.isValidMobile(phone), "请输入正确的手机号!");
        // A null smsId means no code has been requested yet.
        JoyParamsCheck.checkTrue(smsId != null, "请先获取验证码！");
        String code = binding.codeEditText.getText().toString();
        JoyParamsCheck.checkNotNull(code, "请输入验证码！");
        JoyParamsCheck.checkTrue(StringUtils.lengthOf(code) == 6, "验证码为6位数值！");

        return true;
    }
}

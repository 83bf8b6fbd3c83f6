/*
 * Screen for logging in with a mobile number and password. Clicks from the layout reach
 * ViewController: login validates input with checkLogin, hides the keyboard, then requestLogin
 * disables the button, RSA-encrypts the password and hands a LoginRequest to the presenter. The
 * presenter answers through onLoginSuccess or onLoginError. A non-null user is stored, post-login
 * syncs run and the screen closes with RESULT_OK. A successful registration started from here also
 * closes it with RESULT_OK.
 */
package com.lannedex.yibang.ui.user.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.config.UserInfoConfig;
import com.lannedex.yibang.base.exception.JoyException;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.security.LoginRequest;
import com.lannedex.yibang.databinding.ActivityAccountLoginBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.user.login.activity.p.AccountLoginContract;
import com.lannedex.yibang.ui.user.login.activity.p.AccountLoginPresenter;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.RSAUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

public class AccountLoginActivity
        extends BaseActivity<AccountLoginPresenter, ActivityAccountLoginBinding>
        implements AccountLoginContract.View{

    public static final String TAG = AccountLoginActivity.class.getSimpleName();
    /**
     * Request code passed by toRegister and matched again in onActivityResult.
     */
    private final static int REQUEST_CODE_REGISTER = 1;
    private final static Integer DEFAULT_ONE = 1;

    @Override
    public int getLayoutId(){
        return R.layout.activity_account_login;
    }

    @Override
    public void initView(){
        binding.phoneInput.setNumber(true);
        binding.passwordInput.setPassword(true);
        // Gives the layout its click handler object, so bound click attributes call the
        // ViewController methods.
        binding.setViewController(new ViewController());
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState){
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode(){
        return 28;
    }

    /**
     * 校验输入；校验失败由 CheckParamsAspect 提示并返回 false
     */
    @CheckParams
    public boolean checkLogin()throws JoyException{
        String password = binding.passwordInput.getText().toString();
        String username = binding.phoneInput.getText().toString();
        // Checks run in order and the first failing one ends validation with its message; an empty
        // number reports the missing-number message before the format check runs.
        JoyParamsCheck.checkNotEmpty(username,"请输入手机号!");
        JoyParamsCheck.checkTrue(MatchUtils.isValidMobile(username),"请输入正确的手机号!");
        JoyParamsCheck.checkNotEmpty(password,"请输入密码!");
        // Accepted passwords are 6 to 16 characters long.
        JoyParamsCheck.checkTrue(StringUtils.length(password) >= 6,"密码长度不能小于6位！");
        JoyParamsCheck.checkTrue(StringUtils.length(password) <= 16,"密码长度不能大于16位！");
        return true;
    }

    /**
     * 登录请求
     */
    private void requestLogin(){
        // Disabled so repeated taps cannot send a second request while one is pending;
        // onLoginError, or onLoginSuccess with a user, turns it back on.
        binding.loginButton.setEnabled(false);
        String password = binding.passwordInput.getText().toString();
        String username = binding.phoneInput.getText().toString();
        // Only the encrypted form of the password goes into the request; the mobile number is sent
        // as typed.
        String encryptPassword = RSAUtils.encryptString(password);
        LoginRequest request = new LoginRequest();
        request.setUserMobile(username);
        request.setUserPassword(encryptPassword);
        // District code read from preferences, or an empty string when none has been stored.
        request.setLoginDistrict(Utils.getPreference().getString("locationDistrictCode",""));
        presenter.login(request);
    }

    /**
     * 根据返回的用户信息再次保存
     */
    @Override
    public void onLoginSuccess(UserInfo userInfo){
        // With a null user nothing is saved and the screen stays open.
        if(userInfo != null){
            binding.loginButton.setEnabled(true);
            UserInfoConfig.saveUserInfo(userInfo);
            // The analytics sign-in uses the user id as text, falling back to 0 when the id is
            // null, so a null id is reported as "0".
            MobclickAgent.onProfileSignIn(((Integer) NumberUtils.defaultIfNull((Number)userInfo.getUserId(), (Number) Integer.valueOf(0))).toString());
            YIApplication.syncImUserInfo();
            YIApplication.uploadPushToken();
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoginError(){
        binding.loginButton.setEnabled(true);
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // -1 is the value of Activity.RESULT_OK, so this closes the screen only when the register
        // screen started by toRegister finishes successfully.
        if(NumberUtils.isEqual(resultCode,-1) && NumberUtils.isEqual(requestCode,REQUEST_CODE_REGISTER)){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    /**
     * 布局中绑定的点击处理
     */
    public class ViewController{
        @SingleClick
        public void login(View view){
            // checkLogin returns false on invalid input, so then neither the keyboard is hidden
            // nor a request sent.
            if(checkLogin()){
                ToolKeyBoard.hideSoftInput(AccountLoginActivity.this.getWindow().getDecorView(),AccountLoginActivity.this.getContext());
                AccountLoginActivity.this.requestLogin();
            }

        }

        @SingleClick
        public void toSmsCodeLogin(View view){
            // Returns to the previous screen instead of starting a new one.
            AccountLoginActivity.this.onBackPressed();
        }

        @SingleClick
        public void toRegister(View view){
            Intent intent = new Intent();
            intent.setClass(AccountLoginActivity.this.getContext(),RegisterActivity.class);
            startActivityForResult(intent,REQUEST_CODE_REGISTER);
        }

        @SingleClick
        public void toResetPassword(View view){
            Intent intent = new Intent();
            intent.setClass(AccountLoginActivity.this.getContext(),ResetPwdActivity.class);
            // Started without a request code, so finishing the reset screen never closes this one.
            startActivity(intent);
        }
    }
}

/*
 * Runs the phone-number sign-up screen: it validates the form, asks the presenter to send a
 * verification code or to register, and reacts to the presenter's results. A successful code
 * request starts a one-second Timer whose task never touches views. Instead it posts the button
 * label on RxBus tag 20000, and showMessgae applies that label; on the final label it also
 * re-enables the button and resets the counter. Form values survive recreation through
 * onSaveInstanceState and restoreData, and initData writes the restored fields into the inputs.
 * After a successful registration the phone and password go out on tag 20002 and the screen
 * closes.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.baselib.utils.ToastUtils;
import com.lannedex.baselib.utils.ValidationUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityRegisterBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.ui.profile.activity.mvp.RegisterContract;
import com.lannedex.yibang.ui.profile.activity.mvp.RegisterPresenter;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterContract.RegisterView {

    /**
     * Seconds left before another code may be requested; the timer task counts it down, and
     * showMessgae puts it back to 60 once the reset label arrives.
     */
    private int countdown = 60;
    /**
     * Agreement checkbox state, true at start; the iv_ty click flips it, and validateForm refuses
     * to register while it is false.
     */
    private boolean agreed = true;
    /**
     * This field and the two below hold the values restored by restoreData, from saved state or
     * from the launching Intent, and are read only by initData to prefill the inputs.
     */
    private String password;
    private String phone;
    private String code;
    /**
     * Created by each startCountdown call and cancelled in onDestroy so its thread stops with the
     * screen.
     */
    private Timer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initData() {
        initListeners();
        binding.etPhone.setText(phone);
        binding.etPassword.setText(password);
        binding.etCode.setText(code);
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever requested.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getToolbarType() {
        return 4;
    }

    private void initListeners() {
        BitmapUtils.init(this);
        binding.tvYzm.setOnClickListener(this);
        findView(R.id.btn_login).setOnClickListener(this);
        findView(R.id.tv_login).setOnClickListener(this);
        binding.ivTy.setOnClickListener(this);
    }

    @Override
    public boolean restoreData(@Nullable Bundle savedInstanceState) {
        // A recreated screen takes the values it saved itself, defaulting to empty strings; a
        // fresh start takes the phone, password and code extras, which are null when absent.
        if(savedInstanceState!=null){
            phone=savedInstanceState.getString("phone","");
            password=savedInstanceState.getString("password","");
            code=savedInstanceState.getString("code","");
        }else{
            Intent intent=getIntent();
            if(null!=intent){
                password=intent.getStringExtra("password");
                phone=intent.getStringExtra("phone");
                code=intent.getStringExtra("code");
            }else{
                password="";
                phone="";
                code="";
            }
        }
        return super.restoreData(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read from the inputs rather than the fields, so edits made since launch are kept.
        outState.putString("phone",binding.etPhone.getText().toString());
        outState.putString("password",binding.etPassword.getText().toString());
        outState.putString("code",binding.etCode.getText().toString());
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yzm://获取验证码
                String phone = binding.etPhone.getText().toString();//手机号
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号！");
                } else if (!ValidationUtils.isMobile(phone)) {
                    ToastUtils.showShort("请输入正确的手机号！");
                } else {//手机号符合要求，获取验证码
                    // The countdown is not started here but only after showSendCodeResult reports
                    // success.
                    presenter.sendCode(phone);
                }
                break;
            case R.id.btn_login://注册按钮
                // These locals shadow the fields of the same names, so the fields keep only their
                // restored values.
                String mobile = binding.etPhone.getText().toString();//手机号
                String code = binding.etCode.getText().toString();//验证码
                String password = binding.etPassword.getText().toString();//密码
                if (validateForm(mobile,password,code)) {
                    presenter.register(mobile, password, code);
                }
                break;
            case R.id.tv_login://登录
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.iv_ty://同意服务协议
                // Each tap swaps the icon and flips agreed, so two taps return to the starting
                // state.
                if(agreed){
                    BitmapUtils.setBackground(binding.ivTy,R.mipmap.me_dl_ty_pre);
                    agreed=false;
                }else{
                    BitmapUtils.setBackground(binding.ivTy,R.mipmap.me_dl_ty);
                    agreed=true;
                }
                break;
        }
    }

    /**
     * 表单校验
     */
    private boolean validateForm(String phone,String password,String code){
        // Checks stop at the first failure and show only that message, in the order phone, phone
        // format, code, password, password length, agreement; for example a filled form with a
        // five-character password stops at the length check because 5 < 6.
        if(StringUtils.isEmpty(phone)){
            ToastUtils.showShort("请输入手机号！");
            return false;
        }else if(!ValidationUtils.isMobile(phone)){
            ToastUtils.showShort("请输入正确的手机号！");
            return false;
        }else if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码！");
            return false;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort("请输入密码！");
            return false;
        } else if(password.length()<6){
            showMessage("密码长度不能小于6位");
            return false;
        }
        if(!agreed){
            showMessage( "请同意蚁帮服务协议后进行操作！");
            return false;
        }
        return  true;
    }

    private void startCountdown() {
        // The button is greyed and made unclickable for the whole countdown; only showMessgae
        // makes it clickable again.
        BitmapUtils.setBackground(binding.tvYzm,R.color.colorBttonBackgroundGray);
        timer = new Timer();
        // Fires at once and then every 1000 ms. Starting from 60 it posts "60秒后重发" down to "1秒后重发"
        // over 60 ticks, then on the 61st tick posts the reset label and cancels only this task.
        timer.schedule( new TimerTask() {
            @Override
            public void run() {
                if(countdown>0){
                    RxBus.getDefault().post(20000,countdown+"秒后重发");
                    countdown--;
                }else{
                    RxBus.getDefault().post(20000,"获取验证码");
                    this.cancel();
                }
            }
        }, 0, 1000);
        binding.tvYzm.setClickable(false);
    }

    @Override
    public void showSendCodeResult(ResponseData data) {
            // A null response produces no feedback.
            if(data!=null){
                // The outcome is chosen by comparing the server's message text, not a result code;
                // the existing-data message is reported as an already registered number, and any
                // other text is shown as is.
                if(data.getRetmsg().equals("处理成功")){
                    ToastUtils.showShort("验证码发送成功！");
                    startCountdown();
                }else if(data.getRetmsg().equals("数据已存在")){
                    ToastUtils.showShort("该手机号已注册！");
                }else{
                    ToastUtils.showShort(data.getRetmsg());
                }
            }
    }

    @Override
    public void showRegisterResult(ResponseData data,String phone,String password) {
        if(data!=null){
            // Only a result of 1 counts as success; anything else shows the server's message and
            // keeps the screen open.
            if(data.getResult()==1){
                ToastUtils.showShort("注册成功！");
                //注册成功之后发送手机号和密码
                String[] info={phone,password};
                // Subscribers to tag 20002 receive the pair in the order phone, password.
                RxBus.getDefault().post(20002,info);
                finish();
            }else{
                ToastUtils.showShort(data.getRetmsg());
            }
        }
    }

    /**
     * Receives both the countdown labels and the reset label from the timer task; null or empty
     * text is ignored.
     */
    @Subscribe(tag = 20000)
    public void showMessgae(String msg) {
        if (msg!=null&&!msg.equals("")) {
            binding.tvYzm.setText(msg);
            // The reset label signals that the countdown ended, so this is where the button
            // becomes usable again and the counter returns to 60.
            if(msg.equals("获取验证码")){
                BitmapUtils.setBackground(binding.tvYzm,R.color.colorBackgroundYellow);
                binding.tvYzm.setClickable(true);
                countdown=60;
            }
        }
    }

}

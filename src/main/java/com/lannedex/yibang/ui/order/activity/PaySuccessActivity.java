/*
 * Shows the screen that follows a paid order. readArguments fills the order fields from a bundle
 * or from the launching intent, initView binds them to the layout, and onSaveInstanceState writes
 * them back under the same keys. A click then does one of three things: it toggles the follow
 * icon, opens OrderActivity on the list chosen by type, or returns to MainActivity. Both leaving
 * paths finish this screen.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.PaySuccessBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.main.MainActivity;

public class PaySuccessActivity extends BaseActivity<BasePresenter, PaySuccessBinding> {

    private int payMode;
    private String payMoney;
    private String orderNo;
    private String name;
    private String img;
    /**
     * Starts true. Each tap on ll_follow flips it and swaps the follow icon, and nothing else in
     * this class reads it.
     */
    private boolean selected = true;
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initView() {
        setTitleText("支付订单");
        ((Toolbar) findView(R.id.toolbar)).setNavigationIcon(null);
        binding.setName(name);
        binding.setPayMoney(payMoney);
        binding.setOrderNo(orderNo);
        // Maps payMode 1, 2 and 3 to a payment-method label. Any other value, including the
        // default 0, leaves the label unset.
        if (payMode==1){
            binding.setPayMode("支付宝支付");
        }else if (payMode==2){
            binding.setPayMode("微信支付");
        }else if (payMode==3){
            binding.setPayMode("余额支付");
        }
        // img is appended to a fixed image-server base, so it must be a path relative to that
        // server.
        binding.ivImage.setImageURI("http://image.server.example/"+img);

        binding.setClickListener(this);
    }


    @Override
    public int getToolbarType() {
        return 9;
    }

    @Override
    public void applyWindowInsets(Rect insets) {
        applyInsetsToView(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean readArguments(@Nullable Bundle arguments) {
        // A non-null bundle wins and is read with the same keys onSaveInstanceState writes. A
        // missing int key reads as 0.
        if (arguments != null){
            payMode = arguments.getInt("payMode",0);
            payMoney = arguments.getString("payMoney");
            orderNo = arguments.getString("orderNo");
            name = arguments.getString("name");
            img = arguments.getString("img");
            type = arguments.getInt("type");
        }else {
            // Without a bundle, the fields come from the launching intent's extras. Each int
            // defaults to 0 and each string to null when absent.
            Intent intent = getIntent();
            if (intent != null) {
                payMode = intent.getIntExtra("payMode",0);
                payMoney = intent.getStringExtra("payMoney");
                orderNo = intent.getStringExtra("orderNo");
                name = intent.getStringExtra("name");
                img = intent.getStringExtra("img");
                type = intent.getIntExtra("type",0);
            }
        }
        return super.readArguments(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("payMode", payMode);
        outState.putString("payMoney", payMoney);
        outState.putString("orderNo", orderNo);
        outState.putString("name", name);
        outState.putString("img", img);
        outState.putInt("type", type);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.ll_follow:
                if (selected){
                    selected = false;
                    binding.ivFollow.setImageResource(R.mipmap.sy_zf_zz);
                }else {
                    selected = true;
                    binding.ivFollow.setImageResource(R.mipmap.me_ye_xz_pre);
                }
                break;
            case R.id.bt_see:
                Intent intent = new Intent();
                intent.setClass(getActivityContext(), OrderActivity.class);
                // type 0 opens OrderActivity with status and page set to 0. Any other type sets
                // both to 1, and a missing type reads as 0.
                if (type==0) {
                    intent.putExtra("status", 0);
                    intent.putExtra("page", 0);
                }
                else {
                    intent.putExtra("status", 1);
                    intent.putExtra("page", 1);
                }
                startActivity(intent);
                // Posts bus tag 65543 with a null payload after OrderActivity is started and
                // before this screen finishes.
                RxBus.getDefault().post(65543,null);
                finish();
                break;
            case R.id.bt_home:
                Intent homeIntent = new Intent();
                homeIntent.setClass(this,MainActivity.class);
                startActivity(homeIntent);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before the default back handling finishes this screen, so the back
        // key goes to the home screen instead of only closing this one.
        Intent intent = new Intent();
        intent.setClass(this,MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

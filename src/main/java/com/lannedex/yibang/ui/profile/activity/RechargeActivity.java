/*
 * Tops up the account balance: the user types an amount and picks Alipay or WeChat Pay in a bottom
 * sheet, and the recharge button asks the presenter for payment data, which comes back through
 * showRechargeInfo. For Alipay, the SDK call runs on a worker thread and its result is handed to
 * payHandler on the main thread. For WeChat Pay, completion arrives through the registered
 * WXPayReceiver as onBroadcastReceived. Both success paths open RechargeSuccessActivity, set
 * RESULT_OK and close this screen.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.receiver.WXPayReceiver;
import com.lannedex.yibang.databinding.ActivityRechargeBinding;
import com.lannedex.yibang.ui.profile.activity.p.RechargeContract;
import com.lannedex.yibang.ui.profile.activity.p.RechargePresenter;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.WXPayUtils;
import com.lannedex.yibang.utils.alipay.PayResult;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 账户充值
 */
public class RechargeActivity extends BaseActivity<RechargePresenter,ActivityRechargeBinding> implements WXPayReceiver.ReceiveBroadcastListener, RechargeContract.View {

    private WXPayReceiver wxPayReceiver;
    private static final int MSG_ALIPAY_RESULT = 1001;
    /**
     * Set only by the pay mode dialog, to "alipay" or "wxpay"; it stays null until then, and
     * onCheckParams rejects that.
     */
    private String payMode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initView() {
        setTitle("账户充值");
        wxPayReceiver = new WXPayReceiver();
        wxPayReceiver.setListener(this);
        // WeChat payment completion arrives as the "wxPay" broadcast and ends in
        // onBroadcastReceived.
        wxPayReceiver.register(this);

        binding.rechargeButton.setOnClickListener(this);
        binding.payModeLayout.setOnClickListener(this);

        binding.moneyInput.enableMoney(true);
        binding.moneyInput.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String rechargeMoney = binding.moneyInput.getText().toString();
                // money is null for empty input or a lone ".", which new BigDecimal would throw on.
                // The button is enabled only for non-empty text that NumberUtils accepts.
                BigDecimal money = StringUtils.isNotEmpty(rechargeMoney) && StringUtils.notEquals(rechargeMoney, ".") ? new BigDecimal(rechargeMoney): null;
                if (StringUtils.isNotEmpty(rechargeMoney) && NumberUtils.isValidNumber(money)) {
                    binding.rechargeButton.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.rechargeButton.setEnabled(true);
                } else {
                    binding.rechargeButton.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.rechargeButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect visibleRect) {
        applyTopInset(visibleRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_recharge:
                // The presenter is called only when checkParams reports the form valid, and it
                // gets the amount as the typed text.
                if (checkParams(AppConstants.oneStatus)){
                    String rechargeMoney = binding.moneyInput.getText().toString();
                    presenter.recharge(payMode,rechargeMoney);
                }
                break;
            case R.id.ll_pay_mode:
                showPayModeDialog();
                break;
        }
    }
    private void showPayModeDialog() {
        // Each option updates the page's icon, label and intro text and sets payMode. Cancel only
        // closes the sheet, so the previous choice stays.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_mode, null);
        dialogView.findViewById(R.id.tv_alipay)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.payModeIcon.setImageResource(R.mipmap.zfb);
                        binding.payModeText.setText("支付宝支付");
                        binding.introText.setVisibility(View.VISIBLE);
                        payMode = "alipay";
                        dialog.dismiss();
                    }
                });
        dialogView.findViewById(R.id.tv_wechat_pay)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.payModeIcon.setImageResource(R.mipmap.icon_wechat_pay);
                        binding.payModeText.setText("微信支付");
                        binding.introText.setVisibility(View.VISIBLE);
                        payMode = "wxpay";
                        dialog.dismiss();
                    }
                });
        dialogView.findViewById(R.id.tv_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setContentView(dialogView);
        dialog.show();
    }


    @Override
    protected void onCheckParams(int checkCode, Object... params) throws Exception {
        // Order: pay mode chosen, then amount present, then amount not below 1; an amount such as
        // 0.5 fails only the last check.
        JoyParamsCheck.checkNotEmpty(payMode,"请选择支付方式");
        String rechargeMoney = binding.moneyInput.getText().toString();
        JoyParamsCheck.checkNotEmpty(rechargeMoney,"请输入充值金额");
        BigDecimal money = new BigDecimal(rechargeMoney);
        JoyParamsCheck.checkNotLess(money,BigDecimal.ONE,"充值金额不得小于1元");
    }

    @Override
    public void showRechargeInfo(String payMode, String payInfo) {
        // Switches on the mode the presenter passes back; any other value does nothing.
        switch(payMode){
            case "alipay":
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // The result map travels in a Message so it is handled on the main thread.
                        PayTask task = new PayTask(RechargeActivity.this);
                        Map<String, String> result = task.payV2(payInfo, true);
                        Message msg = new Message();
                        msg.what = MSG_ALIPAY_RESULT;
                        msg.obj = result;
                        payHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                break;
            case "wxpay":
                WXPayUtils.pay(this,payInfo);
                break;
        }
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * start activities and show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_ALIPAY_RESULT:
                    // Only a result status of "9000" opens the success screen with RESULT_OK; any
                    // other status shows a failure toast and the user stays on this page.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResultInfo());
                    //支付状态
                    String resultStatus = payResult.getResultStatus();
                    //同步返回
                    if (TextUtils.equals(resultStatus, "9000")) {
                        setResult(RESULT_OK);
                        Intent intent = new Intent(RechargeActivity.this,RechargeSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(RechargeActivity.this,"支付失败",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };


    @Override
    protected void onDestroy() {
        // The null check and reset keep the receiver from being unregistered twice.
        if (wxPayReceiver != null){
            unregisterReceiver(wxPayReceiver);
            wxPayReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBroadcastReceived() {
        // Opens the success screen with no transition animation, then closes this one with
        // RESULT_OK.
        Intent intent = new Intent(this,RechargeSuccessActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        setResult(RESULT_OK);
        finish();
    }
}

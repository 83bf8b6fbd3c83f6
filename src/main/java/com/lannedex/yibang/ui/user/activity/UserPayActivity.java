/*
 * Shows a payment-password pad for one of several payment or withdrawal modes and sends the
 * entered password, together with caller-supplied JSON fields, to the matching presenter call.
 * Static factory methods pack a mode and a JSON string into an Intent, and initParams reads them
 * back from the arguments Bundle or the Intent. On every resume the presenter checks whether a pay
 * password exists, and its callback either shows the pad with a delayed keyboard or hides it. When
 * six digits are done, onPasswordFinished encrypts them, builds the request map and switches on
 * the mode. Presenter callbacks then finish the screen with a result, broadcast or RxBus event, or
 * clear the pad for a retry.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.databinding.ActivityUserPayInputBinding;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.gift.activity.GiftBalanceActivity;
import com.lannedex.yibang.ui.profile.activity.WithdrawCashSuccessActivity;
import com.lannedex.yibang.ui.user.activity.p.UserPayContract;
import com.lannedex.yibang.ui.user.activity.p.UserPayPresenter;
import com.lannedex.yibang.utils.RSAUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.PayPsdInputView;

import java.util.Map;

public class UserPayActivity extends BaseActivity<UserPayPresenter, ActivityUserPayInputBinding>
        implements UserPayContract.View, PayPsdInputView.OnPasswordFinishListener {
    /**
     * The same keys are used for Intent extras and for the saved-state Bundle, so initParams can
     * read either source without knowing which one it got.
     */
    private static final String TYPE_EXTRA_KEY = "type";
    private static final String PARAMS_EXTRA_KEY = "params";

    /**
     * The factory methods pick these values and onPasswordFinished switches on them; a value with
     * no case there, such as 1 or 3, reaches the default branch and sends nothing.
     */
    private static final int MODE_ORDER_PAY = 0;  //订单支付
    private static final int MODE_ORDER_PAY_ALT = 1;  //该常量未使用
    private static final int MODE_SERVICE_PAY = 2;
    private static final int MODE_DEPOSIT_PAY = 4;
    private static final int MODE_REFUND_PAY = 5;
    private static final int MODE_DEMAND_PAY = 6; //需求支付
    private static final int MODE_TRANSFER_PAY = 7;
    private static final int MODE_WALLET_PAY = 8;

    /**
     * Set only in initParams; payParams holds a JSON string of extra request fields and may be
     * null or empty.
     */
    private Integer payType;
    private String payParams;
    /**
     * Both are kept as fields so onDestroy can remove the keyboard task if it is still pending.
     */
    private Handler handler;
    private Runnable showKeyboardTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pay_input;
    }

    @Override
    public void initViews() {
        binding.payPsdInput.setOnPasswordFinishListener(this); //设置支付密码输入框监听器
        binding.setClickListener(this);
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // A non-null Bundle, such as the one written in onSaveInstanceState, takes priority over
        // the Intent; a missing type falls back to MODE_ORDER_PAY.
        if (arguments != null) {
            payType = arguments.getInt(TYPE_EXTRA_KEY, MODE_ORDER_PAY);//订单支付
            payParams = arguments.getString(PARAMS_EXTRA_KEY, null);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                payType = intent.getIntExtra(TYPE_EXTRA_KEY, MODE_ORDER_PAY);
                payParams = intent.getStringExtra(PARAMS_EXTRA_KEY);
            }
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the check on every resume means that coming back from SetPayPasswordActivity
        // re-runs it, so a newly set password makes the pad appear.
        if (presenter != null && isLogin()) {
            presenter.checkPayPassword();//检查支付密码
        }
    }

    @Override
    public void onBackPressed() {
        // The soft keyboard is hidden while the input view is still attached, before the activity
        // starts closing.
        ToolKeyBoard.hideSoftInput(binding.payPsdInput, getContext()); //隐藏键盘
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same keys initParams reads, so a recreated activity keeps its mode and
        // request fields.
        outState.putInt(TYPE_EXTRA_KEY, payType);
        outState.putString(PARAMS_EXTRA_KEY, payParams);
    }

    @Override
    public int getPageCode() {
        return 28;
    }

    /**
     * 订单支付成功回调
     */
    @Override
    public void onPayOrderSuccess() {
        // Order listeners are told through a broadcast with this action, and the caller also gets
        // RESULT_OK.
        Intent noticeIntent = new Intent();
        noticeIntent.setAction("push_notify_order");
        sendBroadcast(noticeIntent); //发送广播
        setResult(RESULT_OK, null);
        finish();
    }

    @Override
    public void onDepositSuccess() {
        // Posts an RxBus event with this code and closes without setResult, so a caller waiting
        // for a result sees the default cancelled result.
        RxBus.getDefault().post(66050, "");
        finish();
    }

    @Override
    public void onDemanderPaySuccess() {
        RxBus.getDefault().post(66048, "");
        finish();
    }

    @Override
    public void onWithdrawSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, WithdrawCashSuccessActivity.class);
        // The type extra tells WithdrawCashSuccessActivity which kind of withdrawal this was;
        // onShareMoneyCashSuccess passes AppConstants.twoStatus instead.
        intent.putExtra("type", AppConstants.oneStatus);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onShareMoneyCashSuccess() {
        Intent intent = new Intent();
        intent.setClass(this, WithdrawCashSuccessActivity.class);
        intent.putExtra("type", AppConstants.twoStatus);
        startActivity(intent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onSharePaySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEnvelopeWithdrawSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onEnvelopeWithdrawRepeat() {
        // A result code of its own lets the caller tell a rejected repeat withdrawal apart from
        // RESULT_OK.
        setResult(GiftBalanceActivity.RESULT_WITHDRAW_LIMIT);
        finish();
    }

    @Override
    public void onEnvelopeWithdrawFailed() {
        // On failure the pad is cleared and focused with the keyboard shown again, so the user can
        // retype at once without leaving the screen.
        binding.payPsdInput.setText("");
        ToolKeyBoard.showSoftInput(binding.payPsdInput, getContext()); //弹出键盘
        binding.payPsdInput.requestFocus();
    }

    @Override
    public void onEnvelopePaySuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayRequestFailed() {
        // Same retry handling as onEnvelopeWithdrawFailed: clear the digits, reopen the keyboard
        // and refocus.
        binding.payPsdInput.setText("");
        ToolKeyBoard.showSoftInput(binding.payPsdInput, getContext()); //弹出键盘
        binding.payPsdInput.requestFocus();
    }

    @Override
    public void onPayPasswordSet() {
        binding.setShowPayLayout(true); //显示支付框
        // Showing the keyboard is deferred by 500 ms rather than done at once, after the pay
        // layout has just been made visible.
        showKeyboardTask = new Runnable() {
            @Override
            public void run() {
                ToolKeyBoard.showSoftInput(binding.payPsdInput, getContext()); //弹出键盘
                binding.payPsdInput.requestFocus();
            }
        };
        handler = new Handler();
        handler.postDelayed(showKeyboardTask, 500);
    }

    @Override
    public void onPayPasswordNotSet() {
        // Without a pay password the pad stays hidden, and the user must go through
        // bt_pay_password or tv_pay_password to set one.
        binding.setShowPayLayout(false);
    }

    @Override
    public void onPasswordFinished(String psw) {
        ToolKeyBoard.hideSoftInput(binding.payPsdInput, getContext());
        // Only the RSA-encrypted form goes into the request; the plain digits stay in psw.
        String payPassword = RSAUtils.encryptString(psw);

        RequestData requestData;
        // With empty payParams the request holds only payPassword plus location; otherwise it is
        // the caller's JSON fields with payPassword added.
        if (StringUtils.isEmpty(payParams)) {
            requestData = RequestData.create().put("payPassword", (Object) payPassword);
        } else {
            requestData = RequestData.createFromJson(payParams).put("payPassword", (Object) payPassword);
        }
        requestData.putLocation();
        // This local payParams shadows the field; from here on the name means the finished request
        // map that is passed to the presenter.
        Map<String, Object> payParams = requestData.buildMap();

        // payType is unboxed here, so the mode set in initParams picks exactly one presenter call
        // or none.
        switch (payType) {
            case MODE_ORDER_PAY: //订单支付
                presenter.payOrder(payParams);
                break;
            // Modes route by their case value, not by name. For example, MODE_DEPOSIT_PAY calls
            // withdrawCash and MODE_SERVICE_PAY calls payDeposit.
            case MODE_DEPOSIT_PAY:
                presenter.withdrawCash(payParams);
                break;
            case MODE_DEMAND_PAY: //需求支付
                presenter.payShareOrder(payParams);
                break;
            case MODE_SERVICE_PAY:
                presenter.payDeposit(payParams);
                break;
            case MODE_REFUND_PAY:
                presenter.cashShareMoney(payParams);
                break;
            case MODE_TRANSFER_PAY:
                presenter.withdrawEnvelopeCash(payParams);
                break;
            case MODE_WALLET_PAY:
                presenter.payEnvelopeOrder(payParams);
                break;
            default:
                break;
        }
    }

    /**
     * 创建钱包支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newWalletPayIntent(Context context, String payParams) {
        // In onPasswordFinished this mode reaches presenter.payEnvelopeOrder, and success ends
        // with RESULT_OK.
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_WALLET_PAY);
        return intent;
    }

    /**
     * 创建订单支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newOrderPayIntent(Context context, String payParams) {
        // This mode reaches presenter.payOrder, and success sends the order broadcast and returns
        // RESULT_OK.
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_ORDER_PAY);//订单支付
        return intent;
    }

    /**
     * 创建需求支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newDemandPayIntent(Context context, String payParams) {
        // This mode reaches presenter.payShareOrder.
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_DEMAND_PAY);//需求支付
        return intent;
    }

    /**
     * 创建服务保证金支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newServicePayIntent(Context context, String payParams) {
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_SERVICE_PAY);//服务保证金支付
        return intent;
    }

    /**
     * 创建费用支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newDepositPayIntent(Context context, String payParams) {
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_DEPOSIT_PAY);//费用支付
        return intent;
    }

    /**
     * 创建共享金提现支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newRefundPayIntent(Context context, String payParams) {
        // This mode reaches presenter.cashShareMoney, and success opens
        // WithdrawCashSuccessActivity with AppConstants.twoStatus.
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_REFUND_PAY);//共享金提现支付
        return intent;
    }

    /**
     * 创建转账支付 Intent
     *
     * @param context 当前上下文
     * @return 打开 UserPayActivity 的 Intent
     */
    public static Intent newTransferPayIntent(Context context, String payParams) {
        // This mode reaches presenter.withdrawEnvelopeCash, whose repeat and failure callbacks
        // each have their own handling.
        Intent intent = new Intent();
        intent.setClass(context, UserPayActivity.class);
        intent.putExtra(PARAMS_EXTRA_KEY, payParams);
        intent.putExtra(TYPE_EXTRA_KEY, MODE_TRANSFER_PAY);//转账支付
        return intent;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Both ids open SetPayPasswordActivity, and onResume re-checks the password when the user
        // comes back.
        switch (v.getId()) {
            case R.id.bt_pay_password:
            case R.id.tv_pay_password:
                Intent intent = new Intent();
                intent.setClass(this, SetPayPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.ib_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The pending keyboard task is removed so it cannot touch the binding after the activity
        // is destroyed.
        ToolKeyBoard.hideSoftInput(getContentView(), getContext());
        if (handler != null && showKeyboardTask != null) {
            handler.removeCallbacks(showKeyboardTask);
        }
        super.onDestroy();
    }
}

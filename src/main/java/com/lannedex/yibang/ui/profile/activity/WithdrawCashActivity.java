/*
 * Lets the user withdraw part of the account balance to a bound Alipay account. The presenter's
 * loadAccountInfo fills in the balance, the real-name status and the Alipay binding through
 * showAccountInfo. A text watcher keeps the withdraw button enabled only for amounts in range.
 * Choosing a withdrawal method depends on the stored real-name status and may go through
 * BindAliPayActivity, whose OK result sets payMethod. Pressing withdraw checks the amount and the
 * method, then hands the amount as JSON to UserPayActivity; an OK result from there ends this page
 * with RESULT_OK.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityWithdrawCashBinding;
import com.lannedex.yibang.databinding.DialogWithdrawCashBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.profile.activity.p.WithdrawCashContract;
import com.lannedex.yibang.ui.profile.activity.p.WithdrawCashPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提现账号
 *
 */
public class WithdrawCashActivity extends BaseActivity<WithdrawCashPresenter, ActivityWithdrawCashBinding> implements WithdrawCashContract.View {

    /**
     * Bottom sheet for choosing the method, built on first use and reused; its clicks also land in
     * onNoDoubleClick here.
     */
    private BottomSheetDialog payModeDialog;
    private boolean alipayBound = false;
    /**
     * Set only by selectAlipay, to "alipay"; onCheckParams refuses a withdrawal while it is still
     * empty.
     */
    private String payMethod;
    private AlertDialog realAuthDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    @Override
    public void initView() {
        setToolbarTitle("提现");
        binding.setClickListener(this);

        binding.amountInput.enableMoney(true);
        binding.amountInput.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                BigDecimal withdrawAmount;
                // An empty field or a lone "." counts as zero, because new BigDecimal would throw
                // on either.
                if (StringUtils.isNotEmpty(amount) && StringUtils.notEquals(amount, ".")) {
                    withdrawAmount = new BigDecimal(amount);
                } else {
                    withdrawAmount = new BigDecimal(AppConstants.zeroStatus.intValue());
                }
                // The button is enabled only when the balance is not below the amount and the
                // amount reaches AppConstants.fiftyCode. For example, with a balance of 120,
                // typing "130" disables it because it exceeds the balance.
                if (!NumberUtils.compare(binding.getBalance(), CompareOperator.EGT, withdrawAmount)
                        || !NumberUtils.compare(withdrawAmount, CompareOperator.EGT, new BigDecimal(AppConstants.fiftyCode.intValue()))) {
                    binding.withdrawButton.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.withdrawButton.setEnabled(false);
                } else {
                    binding.withdrawButton.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.withdrawButton.setEnabled(true);
                }
            }
        });

        // Loads the balance that both the watcher and onCheckParams compare against.
        presenter.loadAccountInfo();
    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.ll_pay_mode: {
                //提现方式
                int status = JoyUtils.getUserRealAuth();
                if (NumberUtils.isEqual(status, AppConstants.twoStatus)) {
                    showPayModeDialog();
                } else if (NumberUtils.isEqual(status, AppConstants.oneStatus)) {
                    showError("请等待审核通过后进行提现！");
                } else {
                    showRealAuthDialog();
                }
                break;
            }
            case R.id.ll_ali_pay:
                //支付宝
                Intent bindAliPayIntent = new Intent(this, BindAliPayActivity.class);
                // Request code 500 is matched in onActivityResult, where an OK result selects
                // Alipay.
                startActivityForResult(bindAliPayIntent, 500);
                if (payModeDialog != null && payModeDialog.isShowing()) {
                    payModeDialog.dismiss();
                }
                break;
            case R.id.tv_cancel:
                if (payModeDialog != null && payModeDialog.isShowing()) {
                    payModeDialog.dismiss();
                }
                break;
            case R.id.bt_withdraw_cash:
                //请求提现弹出密码
                if (checkParams(1)) {
                    String withdrawAmount = binding.amountInput.getText().toString();
                    Map<String, Object> params = new HashMap<>();
                    params.put("withdrawAmount", withdrawAmount);
                    String jsonParams = ToolGson.getInstance().toJson(params);
                    // The amount text is wrapped as {"withdrawAmount": text} for the pay screen;
                    // request code 502 closes this page on an OK result.
                    startActivityForResult(UserPayActivity.newDepositPayIntent(getContext(), jsonParams), 502);
                }
                break;
            case R.id.tv_all_withdraw:
                //全部提现
                if (binding == null || binding.amountInput == null) return;
                // A null balance fills in 0. Setting the text runs the watcher, which then enables
                // or disables the button for the full balance.
                BigDecimal amount = NumberUtils.defaultIfNull(binding.getBalance(), BigDecimal.ZERO);
                binding.amountInput.setText(amount.toString());
                break;
        }
    }

    @Override
    protected void onCheckParams(int type, Object... args) throws Exception {
        String amount = binding.amountInput.getText().toString();
        JoyParamsCheck.checkNotEmpty(amount, "请输入提现金额");
        // Checks run in order: non-empty amount, not above the balance, at least 50, then a chosen
        // method. For example, "30" fails the third check.
        BigDecimal withdrawAmount = new BigDecimal(amount);
        JoyParamsCheck.checkTrue(NumberUtils.compare(withdrawAmount, CompareOperator.ELT, binding.getBalance()), "提现金额不能大于用户余额");
        JoyParamsCheck.checkTrue(NumberUtils.compare(withdrawAmount, CompareOperator.EGT, new BigDecimal(50)), "提现金额不能低于50元");
        JoyParamsCheck.checkNotEmpty(payMethod, "请选择提现方式");
    }

    private void showRealAuthDialog() {
        // Built once and reused; its positive button opens RealAuthActivity.
        if (realAuthDialog == null) {
            realAuthDialog = new AlertDialog.Builder(this)
                    .setMessage("您还没有实名认证，请先提交认证")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("去认证", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            realAuthDialog.dismiss();
                            startActivity(new Intent(WithdrawCashActivity.this, RealAuthActivity.class));
                        }
                    })
                    .create();
        }
        if (realAuthDialog != null && !realAuthDialog.isShowing()) realAuthDialog.show();
    }

    /**
     * 提现方式选择
     */
    private void showPayModeDialog() {
        if (payModeDialog == null) {
            payModeDialog = new BottomSheetDialog(this);
            DialogWithdrawCashBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_withdraw_cash, null, false);
            View view = dialogBinding.getRoot();
            dialogBinding.setClickListener(this);
            dialogBinding.titleTextView.setText("请选择提现方式");
            dialogBinding.alipayTextView.setText("支付宝");
            payModeDialog.setContentView(view);
        }
        if (payModeDialog != null && !payModeDialog.isShowing()) payModeDialog.show();
    }

    /**
     * Marks Alipay as the method and shows its icon, name and intro text. It runs both after a
     * bind result and when the loaded account already has an Alipay account.
     */
    private void selectAlipay() {
        alipayBound = true;
        payMethod = "alipay";
        binding.payModeIcon.setImageResource(R.mipmap.icon_alipay);
        binding.payModeText.setText("支付宝");
        binding.introText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so cancelling the bind or pay screen leaves
        // this page as it was.
        if (NumberUtils.isEqual(resultCode, RESULT_OK)) {
            switch (requestCode) {
                case 500:
                    selectAlipay();
                    break;
                case 502:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }

        }
    }

    @Override
    public void showAccountInfo(UserInfo userInfo) {
        if (userInfo == null) return;
        binding.setBalance(userInfo.getUserBalance());

        // Stores the server's real-name status so the method click in onNoDoubleClick checks the
        // current value.
        JoyUtils.setUserRealAuth(userInfo.getUserRealAuthStatus());

        //设置绑定
        if (StringUtils.isNotEmpty(userInfo.getAlipayAccount())) {
            selectAlipay();
        }
        // The real name is saved to preferences only when present; an empty one leaves any stored
        // value in place.
        if (StringUtils.isNotEmpty(userInfo.getUserRealName()))
            Utils.getPreference().put("userRealName", userInfo.getUserRealName());
    }
}

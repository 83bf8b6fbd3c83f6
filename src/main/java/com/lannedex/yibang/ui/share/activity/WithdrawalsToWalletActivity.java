/*
 * Moves commission balance to the wallet: it loads the balance into the binding, checks each typed
 * amount against it to enable the submit button, and hands the amount to the pay screen built by
 * UserPayActivity.newRefundPayIntent. When that screen returns RESULT_OK for request 503, the
 * balance is loaded again so the shown figure is current.
 */
package com.lannedex.yibang.ui.share.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityWithdrawalsToWalletBinding;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.share.activity.p.WithdrawalsToWalletContract;
import com.lannedex.yibang.ui.share.activity.p.WithdrawalsToWalletPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 提佣到钱包
 */

public class WithdrawalsToWalletActivity extends BaseActivity<WithdrawalsToWalletPresenter, ActivityWithdrawalsToWalletBinding> implements WithdrawalsToWalletContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals_to_wallet;
    }

    @Override
    public void initView() {

        setToolbarTitle("提佣到钱包");

        // The balance arrives in showShareBalance and is stored in the binding, where the text
        // watcher reads it back through binding.getAmount().
        presenter.loadShareBalance();

        binding.submitText.setOnClickListener(this);

        binding.withdrawMoneyInput.enableMoney(true);

        binding.withdrawMoneyInput.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String shareMoneyStr = s.toString();
                BigDecimal shareMoneyAmount;
                // Empty text, or a lone decimal point, is treated as zero.
                if(StringUtils.isNotEmptyText(shareMoneyStr) && StringUtils.notEquals(shareMoneyStr, ".")){
                    shareMoneyAmount = new BigDecimal(shareMoneyStr);
                }else {
                    shareMoneyAmount = new BigDecimal(AppConstants.zeroStatus);
                }
                // Submit is enabled only if the balance is at least the entered amount and the
                // amount is not negative; with a balance of 100, "80" enables it, "150" disables
                // it, and empty text counts as 0.
                if(NumberUtils.compareValues(binding.getAmount(),CompareOperator.EGT,shareMoneyAmount) && NumberUtils.isNotNegative(shareMoneyAmount)) {
                    // Background and enabled flag are set together in each branch so the button's
                    // look matches its state.
                    binding.submitText.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.submitText.setEnabled(true);
                }else {
                    binding.submitText.setBackgroundResource(R.drawable.rectangle_b2b2b2_round_8);
                    binding.submitText.setEnabled(false);
                }
            }
        });

    }

    @Override
    public void onNoDoubleClick(View view) {
        if(view.getId() == R.id.tv_submit){
            String shareMoneyStr = binding.withdrawMoneyInput.getText().toString();
            Map<String,String> params = new HashMap<>();
            // The raw field text is sent as a one-entry JSON object under the key
            // shareMoneyAmount.
            params.put("shareMoneyAmount",shareMoneyStr);
            String paramJson = ToolGson.getInstance().toJson(params);
            // Request code 503 is the one matched in onActivityResult.
            startActivityForResult(UserPayActivity.newRefundPayIntent(getContext(), paramJson), 503);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for this request reloads the balance; a cancel or any other
        // code leaves it unchanged.
        if(resultCode == RESULT_OK && requestCode == 503){
            presenter.loadShareBalance();
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect keyboardBounds) {
        applyTopInset(keyboardBounds,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void showShareBalance(BigDecimal shareBalance) {
        // A null balance is shown as 0, which then disables submit for any positive amount.
        if(shareBalance == null){
            shareBalance = new BigDecimal(0);
        }
        binding.setAmount(shareBalance);
    }
}

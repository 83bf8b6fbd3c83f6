/*
 * Runs the payment flow for a red envelope inside the shared pay screen, and offers two payment
 * types: envelope balance and WeChat Pay. The user's balance is loaded at startup and stored by
 * showBalance. An rxbus event opens the pay type picker, and a second event records the choice and
 * pops the picker. Paying by balance first checks the balance against payPrice and then opens the
 * wallet pay screen with request code 301. A successful result there leads to onPaySuccess. Other
 * pay types go straight to the presenter.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.activity.BasePayActivity;
import com.lannedex.yibang.ui.base.fragment.PaySelectTypeFragment;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopePayContract;
import com.lannedex.yibang.ui.gift.activity.p.EnvelopePayPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class EnvelopePayActivity extends BasePayActivity<EnvelopePayPresenter> implements EnvelopePayContract.View {

    private PaySelectTypeFragment paySelectFragment;
    /**
     * This stays null until showBalance runs, and setPayType reads it for the envelope balance
     * check.
     */
    private BigDecimal balance;

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setText("\u8d44\u91d1\u6388\u6743");
        presenter.loadUserBalance();
    }

    @Override
    protected PayType resolvePayType() {
        // New payments start with WeChat Pay selected.
        return PayType.WXPAY;
    }

    @Override
    public int getPageCode() {
        return 28;
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.btn_pay_success:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void setPayType(PayType payType) {
        if (payType == null || presenter == null) {
            return;
        }
        payRequest.setPayment(payType.getPayment());
        if (payType == PayType.ENVELOPE_BALANCE) {
            // If the balance is below payPrice, a toast is shown and nothing is sent. Otherwise
            // the request is serialized and handed to the wallet pay screen.
            if (NumberUtils.compare(balance, CompareOperator.LT, payPrice)) {
                showToast("\u7528\u6237\u7ea2\u5305\u4f59\u989d\u4e0d\u8db3\uff01");
            } else {
                String json = ToolGson.getInstance().toJson(payRequest);
                // The request code 301 must match the check in onActivityResult.
                startActivityForResult(UserPayActivity.newWalletPayIntent(getContext(), json), 301);
            }
        } else {
            presenter.pay(payRequest);
        }
    }

    @Subscribe(tag = 196864)
    public void showSelectPayTypeFragment(final String eventData) {
        // The picker fragment is created once and then reused. Each time it opens, it is given the
        // current payType.
        if (paySelectFragment == null) {
            List<PayType> list = new ArrayList();
            list.add(PayType.ENVELOPE_BALANCE);
            list.add(PayType.WXPAY);
            paySelectFragment = PaySelectTypeFragment.newInstance();
            paySelectFragment.setPayTypes(list);
        }
        paySelectFragment.setSelectedPayType(this.payType);
        // The transaction is tagged "paySelectType", which is the name onBackPressed looks for to
        // restore currentFragment.
        switchFragment(currentFragment, paySelectFragment,
                getSupportFragmentManager().beginTransaction(), "paySelectType");
        binding.titleView.setText("\u9009\u62e9\u4ed8\u6b3e\u65b9\u5f0f");
    }

    @Subscribe(tag = 196865)
    public void updateSelectPayType(PayType payType) {
        this.payType = payType;
        // Recording the choice and then going back closes the picker, and onBackPressed makes the
        // pay info fragment current again.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the wallet pay request counts as a paid order.
        if (resultCode == RESULT_OK && NumberUtils.isEqual(requestCode, 301)) {
            onPaySuccess();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int backCount = fm.getBackStackEntryCount();
        if (backCount > 0) {
            currentFragment = null;
            fm.popBackStackImmediate();
            // After the pop, backCount - 2 is the index of the entry that is now on top. For
            // example, with 2 entries, the pop leaves index 0, and its name decides the new
            // current fragment and title. With 1 entry, the index is -1, so the pop runs and then
            // the default back handling runs as well.
            int index = backCount - 2;
            if (NumberUtils.compare(index, CompareOperator.EGT, 0)) {
                String tag = fm.getBackStackEntryAt(index).getName();
                if (StringUtils.contains(tag, "payInfo")) {
                    currentFragment = payInfoFragment;
                    binding.titleView.setText("\u8d44\u91d1\u6388\u6743");
                    return;
                }
                if (StringUtils.contains(tag, "paySelectType")) {
                    currentFragment = paySelectFragment;
                }
                // If the remaining entry matches neither tag, currentFragment stays null and the
                // title is left unchanged.
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showMessage3(String message) {
    }

    @Override
    public void showBalance(BigDecimal balance) {
        this.balance = balance;
    }
}

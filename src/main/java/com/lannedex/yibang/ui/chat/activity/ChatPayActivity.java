/*
 * Pays for an order on top of BasePayActivity, which holds payRequest, payType, payInfoFragment
 * and currentFragment. An event-bus message tagged 196864 shows a pay-type picker offering
 * balance, WeChat Pay and Alipay. One tagged 196865 stores the choice and goes back. setPayType
 * either sends the request as JSON to UserPayActivity for balance payment, waiting for its result
 * under request code 1, or submits it through the presenter. Back navigation follows the fragment
 * back stack so the title and currentFragment stay in step with the fragment shown.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.databinding.ActivityPayBinding;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.activity.BasePayActivity;
import com.lannedex.yibang.ui.base.fragment.PaySelectTypeFragment;
import com.lannedex.yibang.ui.chat.activity.contract.ChatPayContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatPayPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatPayActivity extends BasePayActivity<ChatPayPresenter> implements ChatPayContract.View {
    private PaySelectTypeFragment paySelectFragment;

    @Override
    public void initView() {
        super.initView();
        binding.titleView.setText("在线支付");
    }

    @Override
    protected PayType resolvePayType() {
        // Pay type given to the base class; the picker can later replace the inherited payType.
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
                //返回成功
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void setPayType(PayType payType) {
        // A null type or missing presenter is ignored. Otherwise the type's payment code goes into
        // the request before the branch.
        if (payType != null && presenter != null) {
            payRequest.setPayment(payType.getPayment());
            // Balance payment leaves this screen. UserPayActivity's RESULT_OK for request code 1
            // becomes onPaySuccess in onActivityResult.
            if (payType == PayType.BALANCE) {
                String payRequestStr = ToolGson.getInstance().toJson(payRequest);
                startActivityForResult(UserPayActivity.newOrderPayIntent(getContext(), payRequestStr), 1);
            } else {
                presenter.submitPayment(payRequest);
            }
        }
    }

    @Subscribe(tag = 196864)
    public void showSelectPayTypeFragment(String query) {
        // The picker is built once and reused; its selected type is refreshed each time it is
        // shown.
        if (paySelectFragment == null) {
            List<PayType> types = new ArrayList<>();
            types.add(PayType.BALANCE);
            types.add(PayType.WXPAY);
            types.add(PayType.ALIPAY);
            paySelectFragment = PaySelectTypeFragment.newInstance();
            paySelectFragment.setPayTypes(types);
        }
        paySelectFragment.setSelectedPayType(payType);
        // "paySelectType" is the back-stack name that onBackPressed matches.
        switchFragment(currentFragment, paySelectFragment, getSupportFragmentManager().beginTransaction(), "paySelectType");
        binding.titleView.setText("选择付款方式");
    }

    @Subscribe(tag = 196865)
    public void updateSelectPayType(PayType payType) {
        this.payType = payType;
        // Going back restores the previous fragment and title after the choice is stored.
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && NumberUtils.isEqual(requestCode, 1)) {
            onPaySuccess();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        // Example: entries "payInfo" then "paySelectType" give a count of 2. After the pop, index
        // 0 names "payInfo", so payInfoFragment becomes current and the title resets. With a
        // single entry the index is -1, so after popping it also falls through to
        // super.onBackPressed().
        if (backStackEntryCount > 0) {
            // Cleared first so it stays null when the remaining entry's name matches neither known
            // tag.
            currentFragment = null;
            supportFragmentManager.popBackStackImmediate();
            // 弹出后栈顶条目的下标
            int index = backStackEntryCount - 2;
            if (NumberUtils.compare(index, CompareOperator.EGT, 0)) {
                String backStackEntryName = supportFragmentManager.getBackStackEntryAt(index).getName();
                if (StringUtils.isEqual(backStackEntryName, "payInfo")) {
                    currentFragment = payInfoFragment;
                    binding.titleView.setText("在线支付");
                } else if (StringUtils.isEqual(backStackEntryName, "paySelectType")) {
                    currentFragment = paySelectFragment;
                }
                return;
            }
        }
        super.onBackPressed();
    }
}

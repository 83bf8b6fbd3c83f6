/*
 * Shows one balance-flow record in detail. initParams loads the record and user info from the
 * saved state when the activity is recreated, and otherwise from the launching intent.
 * onSaveInstanceState writes both back under the same keys, so they survive recreation. initView
 * then binds them and turns the record's codes into a remark label, a payment label, a formatted
 * time and the visibility of the order-number row.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityCapitalFlowDetailBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.user.UserMoneyFlow;
import com.lannedex.yibang.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 明细详情
 */

public class CapitalFlowDetailActivity extends BaseActivity<BasePresenter, ActivityCapitalFlowDetailBinding> {

    /**
     * Holds the flow record being shown. It stays null when neither source carries it, and
     * initView then skips every record field.
     */
    private UserMoneyFlow flow;

    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_capital_flow_detail;
    }

    @Override
    public void initView() {
        setToolbarTitle("明细详情");

        if(flow != null) {
            binding.setUserMoneyFlow(flow);

            // The remark starts empty and stays so when no rule below matches.
            String remarks = "";
            // The refund status is tested first, so a refunded record reads as a refund whatever
            // its trade type; the trade type decides only otherwise.
            if (NumberUtils.isEqual(AppConstants.oneSixtyCode, flow.getAppTradeStatus())) {
                remarks = "退款";
            } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredCode)) {
                remarks = "充值";
            } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredTenCode)) {

                // For the two order trade types, a flow direction of oneStatus marks income and
                // any other value marks an expense.
                if (NumberUtils.isEqual(flow.getFlowDirection(), AppConstants.oneStatus)) {
                    remarks = "服务订单收入";
                } else {
                    remarks = "服务订单支出";
                }
            } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.hundredTwentyCode)) {

                if (NumberUtils.isEqual(flow.getFlowDirection(), AppConstants.oneStatus)) {
                    remarks = "帮助订单收入";
                } else {
                    remarks = "求助订单支出";
                }
            } else if (NumberUtils.isEqual(flow.getAppTradeType(), AppConstants.twoHundredCode)) {
                remarks = "提现";
            }
            binding.remarksText.setText(remarks);

            // Stays null when the payment code matches neither known mode.
            String payMode = null;

            if (NumberUtils.isEqual(flow.getFlowPayment(), AppConstants.oneStatus)) {
                payMode = "余额支付";
            } else if (NumberUtils.isEqual(flow.getFlowPayment(), AppConstants.twoStatus)) {
                payMode = "支付宝支付";
            }

            binding.payModeText.setText(payMode);

            // The time is shown to the minute in the device locale, and seconds are dropped.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

            binding.createTimeText.setText(simpleDateFormat.format(flow.getFlowCreateTime()));

            // Trade types 100 and 200, given here as literal codes rather than AppConstants, hide
            // the order-number row.
            if(NumberUtils.isAnyOf(flow.getAppTradeType(), new Integer[]{100, 200}) ){
                binding.orderNoLayout.setVisibility(View.GONE);
            }
        }

        if(userInfo != null){
            binding.setUserInfo(userInfo);
        }
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {

        // A non-null bundle means the activity is being recreated, so saved values take precedence
        // over the intent, which still carries the original extras.
        if(savedInstanceState !=  null){
            flow = (UserMoneyFlow) savedInstanceState.getSerializable("payDetail");
            userInfo = (UserInfo)savedInstanceState.getSerializable("userInfo");
        }else{
            Intent intent = getIntent();
            if(intent != null){
                flow = (UserMoneyFlow) intent.getSerializableExtra("payDetail");
                userInfo = (UserInfo)intent.getSerializableExtra("userInfo");
            }
        }
        // The return value comes from the base class, whatever was found here.
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initParams.
        outState.putSerializable("payDetail", flow);
        outState.putSerializable("userInfo", userInfo);
    }
}

/*
 * Lets the user pay for an existing demand order by balance, Alipay or WeChat Pay, and opens
 * PaySuccessActivity once payment succeeds. initViews registers with RxBus and a WXPayReceiver,
 * starts the balance load and builds the handler for Alipay results; onDestroy undoes both
 * registrations. The chosen method is held in payment and read on submit: balance goes to
 * UserPayActivity as JSON, while the other two go to the presenter, whose trade info reaches the
 * matching SDK. Success arrives by three routes (handler message 1001, bus tag 65794, the WeChat
 * broadcast), and each builds the same success intent.
 */
package com.lannedex.yibang.ui.order.demand.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.receiver.WXPayReceiver;
import com.lannedex.yibang.databinding.ActivityPayDemandBinding;
import com.lannedex.yibang.domain.demand.DemandOrder;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.order.PayOrderActivity;
import com.lannedex.yibang.ui.order.PaySuccessActivity;
import com.lannedex.yibang.ui.order.demand.activity.p.PayDemandOrderContract;
import com.lannedex.yibang.ui.order.demand.activity.p.PayDemandOrderPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.WXPayUtils;
import com.lannedex.yibang.utils.alipay.PayResult;

import java.math.RoundingMode;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayDemandOrderActivity extends PayOrderActivity<PayDemandOrderPresenter, ActivityPayDemandBinding> implements WXPayReceiver.ReceiveBroadcastListener, PayDemandOrderContract.View {

    /**
     * Registered in initViews and released in onDestroy; nulled there so a repeated destroy pass
     * skips unregistering.
     */
    private WXPayReceiver wxPayReceiver;

    /**
     * Copied from the inherited order in initViews; sent as demandOrderId on submit and as the
     * orderID extra on success.
     */
    private int orderId;

    /**
     * Null until an option row is clicked, then exactly one of alipay, wxpay or balance; submit
     * refuses to proceed while it is blank.
     */
    private String payment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_demand;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void initViews() {
        setTitle("支付订单");
        // The inherited order must already be set here, or this call throws.
        orderId = order.getId();
        // Enables @Subscribe methods such as PayBalanceSuccess; paired with unregister in
        // onDestroy.
        RxBus.getInstance().register(this);
        binding.setClickListener(this);
        wxPayReceiver = new WXPayReceiver();
        wxPayReceiver.setListener(this);
        wxPayReceiver.register(this);
        binding.setStatusText("加载中...");
        binding.setExtraText("正在加载余额...");
        presenter.loadUserBalance();
        // Built without a Looper, so it binds to the calling thread's looper; message 1001 must
        // carry a String map in obj, which PayResult parses.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1001: {

                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        ToolLog.logDebug("Pay:" + payResult.getResult());
                        String resultStatus = payResult.getResultStatus();
                        // Posted before the status check, so this event fires on both success and
                        // failure.
                        RxBus.getInstance().post(65795, "");
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), PaySuccessActivity.class);
                            intent.putExtra("orderID", orderId);
                            intent.putExtra("payment", payment);
                            // Order and user may still be null if showOrderDetail has not run;
                            // their extras are then simply left out.
                            DemandOrder order = binding.getOrder();
                            if (order != null) {
                                intent.putExtra("payMoney", order.getOrderReward().doubleValue());
                                intent.putExtra("orderNo", order.getDemandOrderNo());
                            }
                            UserInfo user = binding.getUser();
                            if (user != null) {
                                intent.putExtra("name", user.getUserNickName());
                                intent.putExtra("img", user.getUserHeadIcon());
                            }
                            intent.putExtra("type", AppConstants.oneStatus);
                            startActivity(intent);
                            showToast("支付成功");
                            finish();
                        } else {
                            // On failure the activity stays open so another method or retry can be
                            // chosen.
                            showToast("支付失败");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        if (wxPayReceiver != null) {
            unregisterReceiver(wxPayReceiver);
            wxPayReceiver = null;
        }
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                if (!StringUtils.isNullOrBlank(payment)) {
                    // The balance choice is not paid here: the order id and payment are
                    // serialized, e.g. {"demandOrderId":12,"payment":"balance"} (HashMap key order
                    // may vary), and handed to UserPayActivity.
                    if (StringUtils.containsAnyMatch("balance", payment)) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("demandOrderId", orderId);
                        params.put("payment", payment);
                        String data = ToolGson.getInstance().toJson(params);
                        startActivity(UserPayActivity.newOrderPayIntent(getContext(), data));
                    } else {
                        // Alipay and WeChat Pay are requested through the presenter with an empty
                        // payPassword; the trade info returns through showAlipayTradeInfo or
                        // showWxpayTradeInfo.
                        Map<String, Object> params = new HashMap<>();
                        params.put("demandOrderId", orderId);
                        params.put("payment", payment);
                        params.put("payPassword", "");
                        presenter.payDemandOrder(params, payment);
                    }
                } else {
                    showToast("请选择支付方式！");
                }
                break;
            case R.id.ll_payment_balance_load:
                binding.setExtraText("正在加载余额...");
                presenter.loadUserBalance();
                break;
            // Each option row marks itself selected and clears the other two (three is Alipay, two
            // is WeChat, one is balance), so the highlighted row always matches payment.
            case R.id.ll_payment_zfb:
                setChildSelected(true, binding.payThreeLayout);
                setChildSelected(false, binding.payTwoLayout);
                setChildSelected(false, binding.payOneLayout);
                payment = "alipay";
                break;
            case R.id.ll_payment_wx:
                setChildSelected(false, binding.payThreeLayout);
                setChildSelected(true, binding.payTwoLayout);
                setChildSelected(false, binding.payOneLayout);
                payment = "wxpay";
                break;
            case R.id.ll_payment_balance:
                setChildSelected(false, binding.payThreeLayout);
                setChildSelected(false, binding.payTwoLayout);
                setChildSelected(true, binding.payOneLayout);
                payment = "balance";
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(DemandOrder order, List<UserInfo> userInfos) {
        // helperId stays null when order is null; the user list is then matched against null.
        Integer helperId = null;
        UserInfo user = null;
        if (order != null) {
            helperId = order.getHelperUserId();
            binding.setOrder(order);
            // The countdown's end arrives as onTimeFinish.
            startCountDown(order.getOrderExpireTime(), binding.timeView);
        }
        // The list is wrapped in an array to fit the helper's array parameter. When the list is
        // non-empty, the bound user is replaced even when no entry's id matches the helper, so a
        // previous user is cleared to null.
        if (CollectionUtils.allNotEmpty(new Collection[]{userInfos})) {
            for (UserInfo info : userInfos) {
                if (NumberUtils.isSameValue(helperId, info.getUserId())) {
                    user = info;
                    break;
                }
            }
            binding.setUser(user);
        }
    }

    @Override
    public void showAlipayTradeInfo(String tradeInfo) {
        payWithAlipay(tradeInfo);
    }

    @Override
    public void showWxpayTradeInfo(String tradeInfo) {
        WXPayUtils.pay(this, tradeInfo);
    }

    /**
     * Unlike the other success routes, payment is fixed to balance here and the toast appears
     * before navigation.
     */
    @Subscribe(tag = 65794)
    public void PayBalanceSuccess(String tag) {
        RxBus.getInstance().post(65795, "");
        showToast("支付成功");
        DemandOrder order = binding.getOrder();
        UserInfo user = binding.getUser();
        Intent intent = new Intent();
        intent.setClass(getContext(), PaySuccessActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("payment", "balance");
        if (order != null) {
            intent.putExtra("payMoney", order.getOrderReward().doubleValue());
            intent.putExtra("orderNo", order.getDemandOrderNo());
        }
        if (user != null) {
            intent.putExtra("name", user.getUserNickName());
            intent.putExtra("img", user.getUserHeadIcon());
        }
        intent.putExtra("type", AppConstants.oneStatus);
        startActivity(intent);
        finish();
    }

    @Override
    public void showUserBalance(UserInfo user) {
        if (user != null) {
            if (NumberUtils.isValidNumber(user.getUserBalance())) {
                // RoundingMode.DOWN truncates toward zero, so the shown balance is never larger
                // than the stored one.
                binding.setExtraText((user.getUserBalance().setScale(AppConstants.twoStatus, RoundingMode.DOWN)).toString() + "元");
            } else {
                binding.setExtraText("0元");
            }
            // setOnClickListener makes a view clickable even when given null, so clickable is
            // cleared afterwards to stop the loaded row reacting to taps.
            binding.balanceLoadLayout.setOnClickListener(null);
            binding.balanceLoadLayout.setClickable(false);
        }
    }

    @Override
    public void showBalanceError() {
        binding.setExtraText("余额加载失败，点击重试！");
        // Reattaches this activity so a tap triggers another balance load; showUserBalance removes
        // it again on success.
        binding.balanceLoadLayout.setOnClickListener(this);
    }

    @Override
    public void onTimeFinish() {
        // Only the status text changes; submit stays available.
        binding.setStatusText("已超时");
    }

    @Override
    public void onBroadcastReceived() {
        Intent intent = new Intent();
        intent.setClass(getContext(), PaySuccessActivity.class);
        intent.putExtra("orderID", orderId);
        intent.putExtra("payment", payment);
        DemandOrder order = binding.getOrder();
        if (order != null) {
            intent.putExtra("payMoney", order.getOrderReward().doubleValue());
            intent.putExtra("orderNo", order.getDemandOrderNo());
        }
        UserInfo user = binding.getUser();
        if (user != null) {
            intent.putExtra("name", user.getUserNickName());
            intent.putExtra("img", user.getUserHeadIcon());
        }
        intent.putExtra("type", AppConstants.oneStatus);
        startActivity(intent);
        showToast("支付成功");
        finish();
    }
}

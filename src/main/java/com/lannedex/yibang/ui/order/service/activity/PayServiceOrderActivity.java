/*
 * Payment screen for a service order, using inherited fields for the order, the user, the chosen
 * method (orderNumber) and the message handler. The user picks balance, WeChat or Alipay from
 * three rows. Submit then either starts UserPayActivity for a result (balance) or calls
 * presenter.payOrder, whose trade info arrives at showAlipayTradeInfo or showWxpayTradeInfo.
 * Success comes back by three routes: an activity result, Alipay message 1001 on the handler, or a
 * WXPayReceiver broadcast. Each route opens PaySuccessActivity, posts RxBus tag 66050 and
 * finishes.
 */
package com.lannedex.yibang.ui.order.service.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.receiver.WXPayReceiver;
import com.lannedex.yibang.databinding.ActivityPayServiceBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.order.PayOrderActivity;
import com.lannedex.yibang.ui.order.PaySuccessActivity;
import com.lannedex.yibang.ui.order.service.activity.p.PayServiceOrderContract;
import com.lannedex.yibang.ui.order.service.activity.p.PayServiceOrderPresenter;
import com.lannedex.yibang.ui.user.activity.UserPayActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.WXPayUtils;
import com.lannedex.yibang.utils.alipay.PayResult;

import java.util.HashMap;
import java.util.Map;

public class PayServiceOrderActivity
extends PayOrderActivity<PayServiceOrderPresenter, ActivityPayServiceBinding>
    implements WXPayReceiver.ReceiveBroadcastListener,
        PayServiceOrderContract.View {

  /**
   * Registered in initViews and released in onDestroy; its callback here is onBroadcastReceived.
   */
  private WXPayReceiver wxPayReceiver;

  @Override
  public int getLayoutId() {
    return R.layout.activity_pay_service;
  }

  @SuppressLint("HandlerLeak")
  @Override
  public void initViews() {
    super.initViews();
    wxPayReceiver = new WXPayReceiver();
    wxPayReceiver.setListener(this);
    wxPayReceiver.register(this);
    binding.setClickListener(this);
    // Placeholder texts, shown until the countdown and the balance load replace them.
    binding.timeLabelView.setText("加载中...");
    binding.setTimeText("正在加载余额...");
    binding.setOrder(order);
    binding.setUserInfo(userInfo);
    // Counts down to the order's expiry in timeLabelView; onTimeFinish is the override that marks
    // the status as timed out.
    startCountDown(order.getOrderExpireTime(), binding.timeLabelView);
    // Alipay results are handled as message 1001 on this handler, and msg.obj must be the
    // Map<String, String> result.
    handler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
          case 1001: {
            @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
              navigateToPaySuccess();
              showError("支付成功");
              RxBus.getDefault().post(66050, "");
              finish();
            } else {
              showError("支付失败");
            }
            break;
          }
        }
      }
    };
  }

  @Override
  public void showUserBalance(UserInfo userInfo) {
    // A null userInfo leaves the loading text in place.
    if (userInfo != null) {
      String balance = JoyUtils.formatPrice(userInfo.getUserBalance());
      binding.setTimeText(balance + "元");
      // After a successful load the row no longer works as a retry button.
      binding.balanceLoadLayout.setOnClickListener(null);
      binding.balanceLoadLayout.setClickable(false);
    }
  }

  @Override
  public void showBalanceError() {
    binding.setTimeText("余额加载失败，点击重试！");
    // Re-arms the row with this activity as its click listener, so a tap can reload the balance.
    binding.balanceLoadLayout.setOnClickListener(this);
  }

  @Override
  public void showAlipayTradeInfo(String tradeInfo) {
    // The tag 66050 event is posted as soon as trade info arrives, before the payment itself is
    // attempted.
    RxBus.getDefault().post(66050, "");
    payWithAlipay(tradeInfo);
  }

  @Override
  public void showWxpayTradeInfo(String tradeInfo) {
    RxBus.getDefault().post(66050, "");
    WXPayUtils.pay(this, tradeInfo);
  }

  @Override
  protected void onDestroy() {
    // The null check and reset keep unregisterReceiver from being called again with a receiver
    // that was already released.
    if (wxPayReceiver != null) {
      unregisterReceiver(wxPayReceiver);
      wxPayReceiver = null;
    }
    super.onDestroy();
  }

  public void handlePaySuccess () {
    showError("支付成功");
    finish();
    navigateToPaySuccess();
    RxBus.getDefault().post(66050, "");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // -1 is Activity.RESULT_OK, and 1 is the request code used when UserPayActivity is started for
    // balance payment.
    if (NumberUtils.isEqual(resultCode, -1) && NumberUtils.isEqual(requestCode, 1)) {
      handlePaySuccess();
    }
  }

  @Override
  public void onNoDoubleClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit:
        // orderNumber holds the chosen payment method; it stays blank until one of the method rows
        // is tapped.
        if (StringUtils.isNullOrBlank(orderNumber)) {
          showError("请选择支付方式！");
        } else {
          if(StringUtils.containsAnyMatch("balance", orderNumber)) {
            // Balance payment sends the order id and method to UserPayActivity as JSON, e.g.
            // {"appOrderId":..., "payment":"balance"}; other methods call presenter.payOrder
            // instead.
            Map<String,Object>dataMap=new HashMap<>(2);
            dataMap.put("appOrderId", order.getId());
            dataMap.put("payment", orderNumber);
            String appPayData=ToolGson.getInstance().toJson(dataMap);
            Intent intent= UserPayActivity.newOrderPayIntent(getContext(), appPayData);
            startActivityForResult(intent, 1);
          } else {
            presenter.payOrder(orderNumber, order.getId());
          }
        }
        break;
      case R.id.ll_payment_balance:
        // Each method row clears the selection on the other two rows before selecting itself, so
        // only the tapped row stays selected.
        setChildSelected(false, binding.payMethodLayout);
        setChildSelected(false, binding.paymentLayout);
        setChildSelected(true, binding.balanceLayout);
        this.orderNumber = "balance";
        break;
      case R.id.ll_payment_wx:
        setChildSelected(false, binding.payMethodLayout);
        setChildSelected(false, binding.balanceLayout);
        setChildSelected(true, binding.paymentLayout);
        this.orderNumber = "wxpay";
        break;
      case R.id.ll_payment_zfb:
        setChildSelected(false, binding.paymentLayout);
        setChildSelected(false, binding.balanceLayout);
        setChildSelected(true, binding.payMethodLayout);
        this.orderNumber = "alipay";
        break;
      case R.id.ll_payment_balance_load:
          // Retry path after a failed balance load.
          binding.setTimeText("正在加载余额...");
          presenter.loadUserBalance();
        break;
    }
  }

  @Override
  public void onTimeFinish() {
    binding.setStatus("已超时");
  }

  @Override
  public void onBroadcastReceived() {
    navigateToPaySuccess();
    showError("支付成功");
    RxBus.getDefault().post(66050, "");
    finish();
  }

  private void navigateToPaySuccess() {
    // Nickname and head icon stay null when the binding has no user; orderNumber is passed on as
    // the payment method.
    String tips = null;
    String headIcon = null;
    UserInfo userInfo = binding.getUserInfo();
    if (userInfo != null) {
      tips = userInfo.getUserNickName();
      headIcon = userInfo.getUserHeadIcon();
    }
    startActivity(
        PaySuccessActivity.newIntent(
            getContext(),
            orderNumber,
            order.getOrderPriceStr(),
            order.getOrderNo(),
            tips,
            headIcon,
            order.getOrderType()));
  }

}

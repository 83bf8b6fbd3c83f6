/*
 * Pays for an order. When orderId is non-empty, the existing order is loaded and paid. When
 * orderId is empty, a new service order described by extras is created on submit. Both paths run a
 * 30-minute countdown, either from makeSureTime or from the loaded order's add time. The user
 * picks one of three payment rows, and submit goes through the presenter, which reports back via
 * handlePayResult. Result 1 hands a payment string to Alipay's PayTask on a worker thread, and
 * payHandler receives the answer on the main thread. Result 3 and Alipay status "9000" both open
 * PaySuccessActivity.
 */
package com.lannedex.yibang.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.PayOrderBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.utils.TimeFormatter;
import com.lannedex.yibang.utils.pay.PayResult;
import com.lannedex.yibang.library.network.entities.base.Balance;
import com.lannedex.yibang.library.network.entities.base.Order;
import com.lannedex.yibang.library.network.entities.base.Service;
import com.lannedex.yibang.library.network.entities.response.PayOrderModel;
import com.lannedex.yibang.ui.order.activity.mvp.PayOrderContract;
import com.lannedex.yibang.ui.order.activity.mvp.PayOrderPresenter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Map;

public class PayOrderActivity extends BaseActivity<PayOrderPresenter, PayOrderBinding>
        implements PayOrderContract.View {
    /**
     * An empty string means a new service order not yet created; otherwise this is the id of an
     * existing order to load and pay. Every isEmpty check in the class branches on this.
     */
    private String orderId;
    /**
     * Comes from the "type" extra and is only forwarded to PaySuccessActivity.
     */
    private int orderType;
    private String serviceId;
    /**
     * Kept as a string and parsed as an int only to compute the displayed price.
     */
    private String quantity;
    private String appointmentTime;
    private String phone;
    private String intro;
    private String nickName;
    private String serviceTitle;
    private String servicePrice;
    private String userIcon;
    /**
     * Start of the payment window for a new order, in epoch milliseconds; the deadline is 30
     * minutes later.
     */
    private long makeSureTime;

    /**
     * Milliseconds left until the deadline. An int holds about 24 days, so a 30-minute window
     * fits.
     */
    private int remainingMillis;
    /**
     * -1 means nothing is chosen yet, and 1, 2 and 3 come from the three payment rows. Submit
     * rejects -1 and 2.
     */
    private int payMode = -1;
    /**
     * Kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initData() {
        setTitle("支付订单");
        binding.setClickHandler(this);

        // With no server order yet, the display order is built locally from the extras.
        if(orderId.isEmpty()) {
            startCountDown(makeSureTime);

            Order order = new Order();
            order.setUser_nickname(nickName);
            // The price is quantity times unit price. For example, "2" and "15.5" give "31.0";
            // the unit price's decimal digits are kept in decimal arithmetic.
            order.setOrder_price(BigDecimal.valueOf(Double.parseDouble(servicePrice))
                    .multiply(BigDecimal.valueOf(Integer.parseInt(quantity))).toPlainString());
            order.setOrder_producttitle(serviceTitle);
            order.setUser_headpic(userIcon);
            binding.setOrder(order);
        } else {
            binding.setStatusText("加载中...");
            // The presenter replies through showOrder, which starts the countdown.
            presenter.loadOrder(orderId);
        }

        binding.setBalanceText("正在加载余额...");
        // The balance loads in both paths; showBalance or showBalanceLoadError then replaces this
        // placeholder text.
        presenter.loadBalance();
    }

    @Override
    public int getTitleMode() {
        return 13;
    }

    @Override
    public void adjustContentPadding(Rect systemInsets) {
        applyPadding(systemInsets, R.id.rl_toolbar_parent);
    }

    @Override
    public void showOrder(Order order) {
        binding.setOrder(order);
        // The add time string is parsed as epoch milliseconds, and the window runs 30 minutes from
        // it.
        startCountDown(Long.valueOf(order.getOrder_addtime()));
    }

    /**
     * The deadline is time plus 30 minutes. For example, with time at 12:00:00 and now at
     * 12:10:00, remainingMillis is 1200000 and a per-second timer starts. If now is 12:31:00, the
     * timeout text shows at once.
     */
    private void startCountDown(long time) {
        Calendar now = Calendar.getInstance();
        Calendar future = Calendar.getInstance();
        future.setTimeInMillis(time);
        future.add(Calendar.MINUTE, 30);

        if(now.getTimeInMillis() <= future.getTimeInMillis()) {
            remainingMillis = (int) (future.getTimeInMillis() - now.getTimeInMillis());
            // Every second the remaining milliseconds are shown through TimeFormatter; onFinish
            // swaps in the timeout text.
            countDownTimer = new CountDownTimer(remainingMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.setStatusText(TimeFormatter.format(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    binding.setStatusText("已超时");
                }
            };
            countDownTimer.start();
        } else {
            binding.setStatusText("已超时");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from updating the binding after the screen is destroyed.
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showBalance(Balance balance) {
        binding.setBalanceText(balance.getUser_money() + "元");
        // After a successful load, clicks on this view are switched off.
        binding.balanceLoadView.setOnClickListener(null);
        binding.balanceLoadView.setClickable(false);
    }

    @Override
    public void showBalanceLoadError() {
        binding.setBalanceText("余额加载失败，点击重试！");
        // Makes the view clickable again so the user can retry the load.
        binding.balanceLoadView.setOnClickListener(this);
    }

    @Override
    public void handlePayResult(PayOrderModel payOrderModel, int resultStatus) {
        // Posts event 65543 on RxBus before any status is handled, so it fires for every result.
        RxBus.getInstance().post(65543, "");
        switch (resultStatus) {
            // For status 1, the returned order number is stored on the bound order, where the
            // success screen reads it. The message string is then passed to Alipay.
            case 1:
                binding.getOrder().setOrder_orderno(payOrderModel.getOrderNo());
                payByAlipay(payOrderModel.getRetmsg());
                break;
            // Status 3 goes straight to the success screen with the same extras the Alipay path
            // sends. Any other status does nothing here apart from the RxBus post.
            case 3:
                binding.getOrder().setOrder_orderno(payOrderModel.getOrderNo());
                Intent intent = new Intent();
                intent.setClass(getActivityContext(), PaySuccessActivity.class);
                intent.putExtra("payMode", payMode);
                intent.putExtra("payMoney", binding.getOrder().getOrder_price());
                intent.putExtra("orderNo", binding.getOrder().getOrder_orderno());
                intent.putExtra("name", binding.getOrder().getUser_nickname());
                intent.putExtra("img", binding.getOrder().getUser_headpic());
                intent.putExtra("type", orderType);
                startActivity(intent);
                Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                finish();
                break;
        }
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Its result
     * map is sent to payHandler as message 1001.
     */
    private void payByAlipay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = 1001;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * A Handler built with no Looper uses the constructing thread's Looper, which here is the
     * activity's main thread. That lets handleMessage touch views and start activities.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    // msg.obj is the map from payV2; PayResult wraps it to read the status and the
                    // memo.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getMemo());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.setClass(getActivityContext(), PaySuccessActivity.class);
                        intent.putExtra("payMode", payMode);
                        intent.putExtra("payMoney", binding.getOrder().getOrder_price());
                        intent.putExtra("orderNo", binding.getOrder().getOrder_orderno());
                        intent.putExtra("name", binding.getOrder().getUser_nickname());
                        intent.putExtra("img", binding.getOrder().getUser_headpic());
                        intent.putExtra("type", orderType);
                        startActivity(intent);
                        Toast.makeText(PayOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(PayOrderActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.ll_payment_zfb:
                // Each payment row marks its own indicator and clears the other two, so only the
                // last row clicked stays selected.
                setPaymentSelected(true, binding.zfbLayout);
                setPaymentSelected(false, binding.wxLayout);
                setPaymentSelected(false, binding.balanceLayout);
                payMode = 1;
                break;
            case R.id.ll_payment_wx:
                setPaymentSelected(false, binding.zfbLayout);
                setPaymentSelected(true, binding.wxLayout);
                setPaymentSelected(false, binding.balanceLayout);
                payMode = 2;
                break;
            case R.id.ll_payment_balance:
                setPaymentSelected(false, binding.zfbLayout);
                setPaymentSelected(false, binding.wxLayout);
                setPaymentSelected(true, binding.balanceLayout);
                payMode = 3;
                break;
            case R.id.ll_payment_balance_load:
                binding.setBalanceText("正在加载余额...");
                presenter.loadBalance();
                break;
            case R.id.btn_submit:
                // Only modes 1 and 3 reach the presenter; -1 and 2 stop here with a message.
                if(payMode == -1) {
                    showToast("请选择支付方式！");
                    return;
                } else if(payMode == 2) {
                    showToast("暂不支持微信支付！");
                    return;
                }

                // With an empty orderId, the service order is created from the stored extras and
                // the chosen mode. Otherwise the existing order is paid.
                if(orderId.isEmpty()) {
                    presenter.createServiceOrder(payMode, serviceId, quantity, appointmentTime,
                            phone, intro);
                } else {
                    presenter.pay(orderId, payMode);
                }

                break;
        }
    }

    /**
     * The selection indicator is the row's third child (index 2), so each payment row layout must
     * keep it at that position.
     */
    private void setPaymentSelected(boolean selected, LinearLayout linearLayout) {
        linearLayout.getChildAt(2).setSelected(selected);
    }

    @Override
    public boolean parseArguments(@Nullable Bundle savedInstanceState) {
        if(savedInstanceState != null) {
            // a new service order saves no "orderId", so fall back to empty
            orderId = savedInstanceState.getString("orderId", "");
            orderType = savedInstanceState.getInt("type", 0);
            // Service details are read only when there is no order id, matching what
            // onSaveInstanceState writes.
            if(orderId.isEmpty()) {
                serviceId = savedInstanceState.getString("serviceId");
                quantity = savedInstanceState.getString("num");
                appointmentTime = savedInstanceState.getString("time");
                phone = savedInstanceState.getString("phone");
                intro = savedInstanceState.getString("intro");
                nickName = savedInstanceState.getString("nickName");
                serviceTitle = savedInstanceState.getString("serviceTitle");
                servicePrice = savedInstanceState.getString("servicePrice");
                userIcon = savedInstanceState.getString("userIcon");
                makeSureTime = savedInstanceState.getLong("makeSureTime", 0);
            }
        } else {
            Intent intent = getIntent();
            if(intent != null) {
                // Both factory methods put an "orderId" extra; createServiceOrderIntent passes an
                // empty one to take the new-order path.
                orderId = intent.getStringExtra("orderId");
                orderType = intent.getIntExtra("type", 0);
                if (orderId.isEmpty()) {
                    serviceId = intent.getStringExtra("serviceId");
                    quantity = intent.getStringExtra("num");
                    appointmentTime = intent.getStringExtra("time");
                    phone = intent.getStringExtra("phone");
                    intro = intent.getStringExtra("intro");
                    nickName = intent.getStringExtra("nickName");
                    serviceTitle = intent.getStringExtra("serviceTitle");
                    servicePrice = intent.getStringExtra("servicePrice");
                    userIcon = intent.getStringExtra("userIcon");
                    makeSureTime = intent.getLongExtra("makeSureTime", 0);
                }
            }
        }
        return super.parseArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves either the new-order details or the order id, never both. The type is saved in
        // either case.
        if(orderId.isEmpty()) {
            outState.putString("serviceId", serviceId);
            outState.putString("num", quantity);
            outState.putString("time", appointmentTime);
            outState.putString("phone", phone);
            outState.putString("intro", intro);
            outState.putString("nickName", nickName);
            outState.putString("serviceTitle", serviceTitle);
            outState.putString("servicePrice", servicePrice);
            outState.putString("userIcon", userIcon);
            outState.putLong("makeSureTime", makeSureTime);
        } else {
            outState.putString("orderId", orderId);
        }
        outState.putInt("type", orderType);
    }

    /**
     * Intent for paying an existing order; the id must be non-empty for the screen to load it.
     */
    public static Intent createOrderIntent(Context context, String orderId, int orderType) {
        Intent intent = new Intent();
        intent.setClass(context, PayOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", orderType);
        return intent;
    }

    /**
     * Intent for a new service order. The service fields become display extras, and an empty
     * orderId selects the create path. No "type" extra is set, so orderType falls back to 0.
     */
    public static Intent createServiceOrderIntent(Context context, Service service, String num,
                                                  String time, String phone, String intro,
                                                  long makeSureTime, String orderId) {
        Intent intent = new Intent();
        intent.setClass(context, PayOrderActivity.class);
        intent.putExtra("serviceId", service.getService_id());
        intent.putExtra("nickName", service.getUser_nickname());
        intent.putExtra("serviceTitle", service.getService_title());
        intent.putExtra("servicePrice", service.getService_price());
        intent.putExtra("userIcon", service.getUser_headpic());
        intent.putExtra("num", num);
        intent.putExtra("time", time);
        intent.putExtra("phone", phone);
        intent.putExtra("intro", intro);
        intent.putExtra("orderId", orderId);
        intent.putExtra("makeSureTime", makeSureTime);
        return intent;
    }
}

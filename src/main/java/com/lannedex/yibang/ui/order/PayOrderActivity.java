/*
 * Base class for screens that pay for a service order or a demand order. The order and, for
 * service orders, the user info come from the launch intent or the saved state. initViews asks the
 * presenter for the user's balance. A countdown can show the time left until a deadline, and calls
 * onTimeFinish when it runs out or if the deadline has already passed. Alipay payment runs on a
 * worker thread and returns its result map as a Message with what 1001 to the handler a subclass
 * assigns. The static factories choose the concrete subclass.
 */
package com.lannedex.yibang.ui.order;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.domain.trade.OrderDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolCountDown;
import com.lannedex.yibang.tools.ToolThreadManager;
import com.lannedex.yibang.ui.order.demand.activity.PayDemandOrderActivity;
import com.lannedex.yibang.ui.order.p.PayOrderContract;
import com.lannedex.yibang.ui.order.service.activity.PayServiceOrderActivity;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Date;
import java.util.Map;

public abstract class PayOrderActivity<P extends PayOrderContract.Presenter, T extends ViewDataBinding> extends BaseActivity<P, T> implements ToolCountDown.OnTimeFinishListener {

    public static final String ORDER_KEY = "order";
    private static final String USER_INFO_KEY = "userInfo";
    /**
     * The message code a subclass handler must match to recognise the Alipay result.
     */
    protected static final int payResultWhat = 1001;

    protected OrderDo order;
    protected UserInfo userInfo;
    protected String orderNumber;
    protected ToolCountDown countDown;
    /**
     * Subclasses assign this. payWithAlipay sends results to it, and onDestroy clears it so
     * results arriving later are dropped.
     */
    protected Handler handler;

    @Override
    public void initViews() {
        setCenterTitle("支付订单");
        presenter.loadUserBalance();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    protected void startCountDown(Long time, TextView textView) {
        if (!NumberUtils.compare(time, CompareOperator.ELT, 0L)) {
            Date curDate = DateUtils.currentDate();
            // time is an absolute deadline in epoch milliseconds. Example: a deadline 90000 ms
            // after now starts a 90000 ms countdown that updates every 1000 ms in mm:ss form,
            // starting at 01:30.
            if (curDate.getTime() < time) {
                long millis = time - curDate.getTime();
                countDown = new ToolCountDown(getContext(), millis, 1000L, textView, "已超时", "mm:ss")
                        .setHighlightEnabled(false);
                // This activity is the listener, so a subclass's onTimeFinish handles both a
                // countdown that runs out and, through the else branch, a deadline that has
                // already passed.
                countDown.setOnTimeFinishListener(this);
                countDown.start();
            } else {
                onTimeFinish();
            }
        }
    }

    protected void setChildSelected(boolean selected, LinearLayout parentView) {
        // Marks the third child (index 2). parentView needs at least three children, because
        // getChildAt returns null otherwise.
        parentView.getChildAt(2).setSelected(selected);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (countDown != null) {
            // Cancelling stops the countdown from updating the text view after the activity is
            // gone.
            countDown.cancel();
            countDown = null;
        }
        if (handler != null) {
            // With the field null, a payment result that arrives late hits the null check in
            // payWithAlipay and is dropped.
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Saved state takes priority over the intent after recreation.
            order = (OrderDo) savedInstanceState.getSerializable(ORDER_KEY);
            userInfo = (UserInfo) savedInstanceState.getSerializable(USER_INFO_KEY);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                order = (OrderDo) intent.getSerializableExtra(ORDER_KEY);
                userInfo = (UserInfo) intent.getSerializableExtra(USER_INFO_KEY);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ORDER_KEY, order);
        outState.putSerializable(USER_INFO_KEY, userInfo);
    }

    public static Intent newServiceIntent(Context context, OrderDo order, UserInfo userInfo) {
        Intent intent = new Intent();
        intent.setClass(context, PayServiceOrderActivity.class);
        intent.putExtra(ORDER_KEY, order);
        // Only service payments carry user info. newDemandIntent does not add it, so userInfo is
        // null in PayDemandOrderActivity.
        intent.putExtra(USER_INFO_KEY, userInfo);
        return intent;
    }

    public static Intent newDemandIntent(Context context, OrderDo order) {
        Intent intent = new Intent();
        intent.setClass(context, PayDemandOrderActivity.class);
        intent.putExtra(ORDER_KEY, order);
        return intent;
    }

    protected void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a ToolThreadManager thread
        // instead of the main thread.
        ToolThreadManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(PayOrderActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = payResultWhat;
                msg.obj = result;
                // The field is copied to a local first, so onDestroy clearing it between the null
                // check and sendMessage cannot cause a NullPointerException.
                Handler resultHandler = handler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(msg);
                }
            }
        });
    }

}

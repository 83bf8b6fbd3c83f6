/*
 * Shows a receipt after a payment, using values passed as intent extras and kept across
 * recreation. initViews binds the amount, order number, image and a label for the payment code,
 * and removes the toolbar's navigation icon. Click handling is routed to onNoDoubleClick, which
 * can go home, open the order list and post bus tag 65792, or toggle a follow icon. The back
 * button also opens MainActivity before this screen closes.
 */
package com.lannedex.yibang.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityPaySuccessBinding;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;

/**
 * 支付成功界面
 */
public class PaySuccessActivity extends BaseActivity<BasePresenter, ActivityPaySuccessBinding> {

    /**
     * newIntent writes no order id, so orderId reads as 0 unless a caller adds this extra.
     */
    public static final String ORDER_ID_KEY = "orderID";
    public static final String PAYMENT_KEY = "payment";
    public static final String PAY_MONEY_KEY = "payMoney";
    public static final String ORDER_NO_KEY = "orderNo";
    public static final String NAME_KEY = "name";
    public static final String IMAGE_KEY = "img";
    public static final String TYPE_KEY = "type";

    private Integer orderId;
    private String payment;
    private String payMoney;
    private String orderNo;
    private String name;
    private String image;
    /**
     * Starts out checked. The ll_follow tap toggles it, and in this class it changes only the
     * icon.
     */
    private Boolean followChecked = true;
    private Integer type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initViews() {
        setCenterTitle("支付订单");
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        // Removing the navigation icon hides the toolbar's back arrow. The system back button is
        // handled by onBackPressed.
        toolbar.setNavigationIcon(null);
        // The name extra is what fills the binding's payTime variable.
        binding.setPayTime(name);
        binding.setAmount(payMoney);
        binding.setOrderNo(orderNo);
        // Example: "wxpay" gives "微信支付". Any value other than the three codes leaves the payment
        // method unset.
        if (StringUtils.equals("alipay", payment)) {
            binding.setPaymentMethod("支付宝支付");
        } else if (StringUtils.equals("wxpay", payment)) {
            binding.setPaymentMethod("微信支付");
        } else if (StringUtils.equals("balance", payment)) {
            binding.setPaymentMethod("余额支付");
        }
        // The stored image value goes through JoyUtils.getImageUrl before it is loaded.
        binding.iconView.setImageURI(JoyUtils.getImageUrl(image));
        // Passing this activity lets the layout's buttons reach onNoDoubleClick.
        binding.setClickListener(this);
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
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getInt(ORDER_ID_KEY, 0);
            payment = savedInstanceState.getString(PAYMENT_KEY);
            payMoney = savedInstanceState.getString(PAY_MONEY_KEY);
            orderNo = savedInstanceState.getString(ORDER_NO_KEY);
            name = savedInstanceState.getString(NAME_KEY);
            image = savedInstanceState.getString(IMAGE_KEY);
            // type defaults to 0 when it is missing from the saved state.
            type = savedInstanceState.getInt(TYPE_KEY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getIntExtra(ORDER_ID_KEY, 0);
                payment = intent.getStringExtra(PAYMENT_KEY);
                payMoney = intent.getStringExtra(PAY_MONEY_KEY);
                orderNo = intent.getStringExtra(ORDER_NO_KEY);
                name = intent.getStringExtra(NAME_KEY);
                image = intent.getStringExtra(IMAGE_KEY);
                type = intent.getIntExtra(TYPE_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // orderId and type were filled by getInt-style reads that return primitives, so unboxing
        // them here has a value to work with after initParams has read the intent.
        outState.putInt(ORDER_ID_KEY, orderId);
        outState.putString(PAYMENT_KEY, payment);
        outState.putString(PAY_MONEY_KEY, payMoney);
        outState.putString(ORDER_NO_KEY, orderNo);
        outState.putString(NAME_KEY, name);
        outState.putString(IMAGE_KEY, image);
        outState.putInt(TYPE_KEY, type);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_home:
                // Finishes first and then opens MainActivity, so this receipt does not stay on the
                // back stack.
                finish();
                Intent intent = new Intent();
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_see:
                finish();
                // This OrderActivity comes from the trade.order.activity package, not the
                // OrderActivity in this package. The 65792 post uses a different tag from the
                // 65793 that FirmOrderActivity listens on.
                startActivity(com.lannedex.yibang.ui.trade.order.activity.OrderActivity.getStartIntent(getContext(), 1));
                RxBus.getDefault().post(65792, "");
                break;
            case R.id.ll_follow:
                // Example: the first tap sets followChecked to false and shows sy_zf_zz. The next
                // tap restores true and shows me_ye_xz_pre.
                if (followChecked) {
                    followChecked = false;
                    binding.followIcon.setImageResource(R.mipmap.sy_zf_zz);
                } else {
                    followChecked = true;
                    binding.followIcon.setImageResource(R.mipmap.me_ye_xz_pre);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity before the default back handling finishes this screen.
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public static Intent newIntent(Context context, String payment, String payMoney, String orderNo, String name, String image, Integer type) {
        Intent intent = new Intent();
        intent.setClass(context, PaySuccessActivity.class);
        intent.putExtra(PAYMENT_KEY, payment);
        intent.putExtra(PAY_MONEY_KEY, payMoney);
        intent.putExtra(ORDER_NO_KEY, orderNo);
        intent.putExtra(NAME_KEY, name);
        intent.putExtra(IMAGE_KEY, image);
        // A boxed Integer is stored here and read back by getIntExtra. A null type arrives as 0.
        intent.putExtra(TYPE_KEY, type);
        return intent;
    }

}

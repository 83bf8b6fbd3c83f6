/*
 * Base screen for paying an order. It reads the price, order text, order id or request object from
 * the intent or the saved state, and shows a PayInfoFragment. It then runs an Alipay or WeChat
 * payment when PayContract.View hands it a trade string. Alipay results come back on a worker
 * thread and go to PayHandler. WeChat success arrives through a broadcast to WXPayReceiver. Both
 * success paths end in onPaySuccess, which swaps the main layout for a lazily inflated success
 * view. Subclasses supply the pay type through resolvePayType and setPayType.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewStub;

import com.alipay.sdk.app.PayTask;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.base.network.entities.request.base.IPayRequest;
import com.lannedex.yibang.base.receiver.WXPayReceiver;
import com.lannedex.yibang.databinding.ActivityPayBinding;
import com.lannedex.yibang.tools.ToolThreadManager;
import com.lannedex.yibang.ui.base.activity.p.PayContract;
import com.lannedex.yibang.ui.base.activity.p.PayPresenter;
import com.lannedex.yibang.ui.base.fragment.PayInfoFragment;
import com.lannedex.yibang.ui.gift.activity.handler.PayHandler;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.WXPayUtils;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 支付界面基类
 */
public abstract class BasePayActivity<T extends PayPresenter> extends BaseActivity<T, ActivityPayBinding> implements WXPayReceiver.ReceiveBroadcastListener, PayContract.View, PayHandler.OnPayListener {
    private static final String PAY_PRICE_KEY = "payPrice";
    private static final String PAY_ORDER_INFO_KEY = "payOrderInfo";
    private static final String PAY_ORDER_ID_KEY = "payOrderId";
    private static final String PAY_REQUEST_KEY = "mPayOrderContent";
	protected BigDecimal payPrice;
	protected String payOrderInfo;
	protected PayType payType;
	protected Fragment payInfoFragment;
	protected Fragment currentFragment;
	protected PayHandler payHandler;
	private WXPayReceiver wxPayReceiver;
	protected Integer payOrderId;
	protected IPayRequest payRequest;
	private IOSDialogUtils iosDialogUtils;

	@Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    /**
     * One overload sends an order id and the other sends a request object. The receiver reads all
     * four keys, so the value not sent stays null.
     */
    public static Intent createIntent(@NonNull Context context, @NonNull Class<?> cla, BigDecimal payPrice, String payOrderInfo,Integer payOrderId) {
        Intent intent = new Intent();
        intent.putExtra(PAY_PRICE_KEY, payPrice);
        intent.putExtra(PAY_ORDER_INFO_KEY, payOrderInfo);
        intent.putExtra(PAY_ORDER_ID_KEY, payOrderId);
        intent.setClass(context, cla);
        return intent;
    }

    public static Intent createIntent(@NonNull Context context, @NonNull Class<?> cla, BigDecimal payPrice, String payOrderInfo,IPayRequest payRequest) {
        Intent intent = new Intent();
        intent.putExtra(PAY_PRICE_KEY, payPrice);
        intent.putExtra(PAY_ORDER_INFO_KEY, payOrderInfo);
        intent.putExtra(PAY_REQUEST_KEY, payRequest);
        intent.setClass(context, cla);
        return intent;
    }

    @Override
    public void initViews() {
        wxPayReceiver = new WXPayReceiver();
        wxPayReceiver.setListener(this);
        // The receiver is registered here and unregistered in onDestroy. This pairing keeps
        // onBroadcastReceived from calling into a destroyed activity.
        wxPayReceiver.register(this);
	    RxBus.getDefault().register(this);
	    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
	    // payType must be resolved before the fragment is created, because
	    // PayInfoFragment.newInstance receives it.
	    payType = resolvePayType();
	    // After recreation the fragment manager may already hold the "payInfo" fragment. Looking
	    // it up by tag first avoids stacking a second copy.
	    payInfoFragment = getSupportFragmentManager().findFragmentByTag("payInfo");
	    if (payInfoFragment == null) {
		    payInfoFragment = PayInfoFragment.newInstance(payOrderInfo, payPrice, payType, this);
		    transaction.addToBackStack("payInfo");
		    transaction.add(R.id.fl_content, payInfoFragment, "payInfo");
		    transaction.commitAllowingStateLoss();
	    }
	    currentFragment = payInfoFragment;
	    binding.setClickListener(this);
	    payHandler = new PayHandler(this);
	    super.initViews();
    }

	@Override
	protected void onDestroy() {
		RxBus.getDefault().unregister(this);
		// The null check and reset keep a second onDestroy pass from unregistering the same
		// receiver twice.
		if (wxPayReceiver != null) {
			unregisterReceiver(wxPayReceiver);
			wxPayReceiver = null;
		}

		currentFragment = null;
		payInfoFragment = null;
		payPrice = null;
		payOrderInfo = null;
		payType = null;
		// Clearing payHandler lets a late Alipay result be dropped by the null check in
		// payWithAlipay.
		payHandler = null;
		super.onDestroy();
	}

	@Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, matching the keys written in onSaveInstanceState.
        if(savedInstanceState == null) {
            Intent arguments = getIntent();
            if(arguments != null) {
                payPrice = (BigDecimal) arguments.getSerializableExtra(PAY_PRICE_KEY);
                payOrderInfo = arguments.getStringExtra(PAY_ORDER_INFO_KEY);
                payOrderId = (Integer) arguments.getSerializableExtra(PAY_ORDER_ID_KEY);
                payRequest = (IPayRequest) arguments.getSerializableExtra(PAY_REQUEST_KEY);
            }
        } else {
            payPrice = (BigDecimal)savedInstanceState.getSerializable(PAY_PRICE_KEY);
            payOrderInfo = savedInstanceState.getString(PAY_ORDER_INFO_KEY);
            payOrderId = (Integer)savedInstanceState.getSerializable(PAY_ORDER_ID_KEY);
            payRequest = (IPayRequest) savedInstanceState.getSerializable(PAY_REQUEST_KEY);
        }

        // A missing price becomes BigDecimal.ZERO, so later code can use payPrice without a null
        // check.
        if(payPrice == null) {
            payPrice = BigDecimal.ZERO;
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(PAY_PRICE_KEY,payPrice);
        outState.putString(PAY_ORDER_INFO_KEY,payOrderInfo);
        outState.putSerializable(PAY_ORDER_ID_KEY,payOrderId);
        // payRequest is stored only when present; a null request simply leaves the key out of the
        // bundle.
        if(payRequest != null) {
            outState.putSerializable(PAY_REQUEST_KEY,payRequest);
        }
    }

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.ib_cancel:  //取消

				onBackPressed();
				break;
		}
	}

	@Override
	public void showAlipayTrade(String orderInfo) {
		payWithAlipay(orderInfo);
	}

	@Override
	public void showWxpayTrade(String payInfo) {
		WXPayUtils.pay(this, payInfo);
	}



	public void switchFragment(Fragment currentFragment, Fragment toFragment, FragmentTransaction transaction, String tag) {
		// Custom animations only apply to operations added after this call, so it has to come
		// before hide, add and show.
		transaction.setCustomAnimations(R.anim.slide_in_right_to_left,
				R.anim.slide_nomal,
				R.anim.slide_nomal,
				R.anim.slide_out_left_to_right);

		// The first switch to a fragment adds it and records a back-stack entry named by tag.
		// Later switches only show it again and add no new entry.
		if (!toFragment.isAdded()) {
			transaction.hide(currentFragment).add(R.id.fl_content, toFragment).addToBackStack(tag).commitAllowingStateLoss();
		} else {
			transaction.hide(currentFragment).show(toFragment).commitAllowingStateLoss();
		}
		this.currentFragment = toFragment;
	}

	protected void payWithAlipay(final String orderInfo) {
		//调用支付宝
		ToolThreadManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(BasePayActivity.this);
				// 调用支付接口，获取支付结果
				Map<String, String> result = alipay.payV2(orderInfo, true);

				Message msg = new Message();
				msg.what = 1001;
				msg.obj = result;
				// payHandler is read once into a local because onDestroy can set the field to null
				// while payV2 is still waiting. A destroyed activity then gets no message.
				PayHandler handler = payHandler;
				if(handler != null) {
					handler.sendMessage(msg);
				}
			}
		});

	}

	@Override
	public void onPayFailure() {
		showError("支付失败");
	}

	@Override
	public void onBroadcastReceived() {
		onPaySuccess();
	}

	/**
	 * 支付完成
	 */
	@Override
	public void onPaySuccess() {
		// binding is checked for null before any view is touched.
		if (binding != null) {
			binding.parentLayout.setVisibility(View.GONE);
			View successStubView = binding.successStub.getRoot();
			// A null root means the stub has not been inflated yet. The listener wires the success
			// view once during the first inflate, and later calls only make the existing view
			// visible again.
			if (successStubView == null) {
				binding.successStub.getViewStub().setOnInflateListener(new ViewStub.OnInflateListener() {
					@Override
					public void onInflate(ViewStub stub, View inflated) {
						// Setting even a null click listener makes ll_parent clickable, so taps on
						// it are consumed instead of reaching the views behind.
						inflated.findViewById(R.id.btn_pay_success).setOnClickListener(BasePayActivity.this);
						// 阻止订单详情点击
						inflated.findViewById(R.id.ll_parent).setOnClickListener(null);
					}
				});
				binding.successStub.getViewStub().inflate();
			} else {
				successStubView.setVisibility(View.VISIBLE);
			}
		}
	}

	public abstract void setPayType(PayType payType);

	/**
	 * Called from initViews before the pay-info fragment is built, so it must work with only the
	 * fields read in initParams.
	 */
	protected abstract PayType resolvePayType();

}

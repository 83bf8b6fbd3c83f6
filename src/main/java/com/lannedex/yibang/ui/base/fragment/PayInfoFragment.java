/*
 * Shows the amount to pay, the order text and the current pay type, and hands the chosen type to
 * the hosting BasePayActivity when the pay button is clicked. Tapping the select row posts RxBus
 * tag 196864. A new choice comes back under tag 196865, which PaySelectTypeFragment posts on item
 * click and updateSelectPayType subscribes to. That subscription works because initData registers
 * this fragment on the bus. newInstance fills the fields before the arguments are read, so
 * initData keeps any type already set over the Bundle copy.
 */
package com.lannedex.yibang.ui.base.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.databinding.FragmentPayInfoBinding;
import com.lannedex.yibang.ui.base.activity.BasePayActivity;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The price, order info and pay type travel in the arguments Bundle. The activity is set by
 * newInstance or taken from the host after recreation.
 */
public class PayInfoFragment extends BaseFragment<BasePresenter, FragmentPayInfoBinding> {

    private final static String KEY_PAY_PRICE = "payPrice";
    private final static String KEY_PAY_ORDER_INFO = "payOrderInfo";
    private final static String KEY_PAY_TYPE = "payType";

    private BigDecimal price;
    private String orderInfo;
    private PayType payType;
    private BasePayActivity activity;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_info;
    }

    @Override
    public void initData() {
        RxBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            price = (BigDecimal) bundle.getSerializable(KEY_PAY_PRICE);
            orderInfo = bundle.getString(KEY_PAY_ORDER_INFO);
            // A type set by newInstance, or one already chosen through the bus, takes priority.
            // The Bundle only supplies it after recreation, when the fields start out null again.
            if (payType == null) {
                payType = (PayType) bundle.getSerializable(KEY_PAY_TYPE);
            }
        }
        if (activity == null && getActivity() instanceof BasePayActivity) {
            activity = (BasePayActivity) getActivity();
        }
        // A missing price is shown as zero. RoundingMode.DOWN truncates instead of rounding, so
        // with a scale of 2, a price of 12.349 shows as 12.34, not 12.35.
        price = NumberUtils.defaultIfNull(price, BigDecimal.ZERO);
        binding.setPrice(price.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
        binding.setAmount(orderInfo);
        binding.setClickListener(this);

        // Called directly so the title shows the starting type without waiting for a bus event. A
        // null type leaves the title as the layout has it.
        updateSelectPayType(payType);
    }

    /**
     * 创建实例
     *
     * @param price     实际支付金额
     * @param orderInfo 订单信息，如服务名称
     */
    public static Fragment newInstance(String orderInfo, BigDecimal price,
                                       PayType payType, BasePayActivity activity) {
        // The two fields set here are lost if the system recreates the fragment. That is why
        // payType also goes into the Bundle and why initData falls back to the host activity.
        PayInfoFragment fragment = new PayInfoFragment();
        fragment.setActivity(activity);
        fragment.setPayType(payType);

        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PAY_PRICE, price);
        bundle.putString(KEY_PAY_ORDER_INFO, orderInfo);
        bundle.putSerializable(KEY_PAY_TYPE, payType);
        fragment.setArguments(bundle);

        return fragment;
    }

    private void setPayType(PayType payType) {
        this.payType = payType;
    }

    private void setActivity(BasePayActivity activity) {
        this.activity = activity;
    }

    /**
     * The pay button hands over whichever type was set last, from newInstance or a bus event. The
     * activity is null-checked because it stays unset when the host is not a BasePayActivity.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_pay:
                if (activity != null) {
                    activity.setPayType(payType);
                }
                break;
            case R.id.ll_select:
                // Posts an empty payload and does not change payType here. The choice arrives
                // later through updateSelectPayType.
                RxBus.getDefault().post(196864, "");
                break;
        }
    }

    /**
     * 更新当前选择的支付方式，刷新UI
     */
    @Subscribe(tag = 196865)
    public void updateSelectPayType(PayType payType) {
        // Stores the value even when it is null, so the next pay click would hand null to the
        // activity.
        this.payType = payType;
        if (payType != null) {
            binding.setTitle(payType.getTitle());
        }
    }
}

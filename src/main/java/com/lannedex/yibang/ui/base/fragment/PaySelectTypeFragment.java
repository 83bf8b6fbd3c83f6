/*
 * Lists the pay types in a RecyclerView and reports the tapped one on RxBus tag 196865, which
 * PayInfoFragment subscribes to. The caller must call setPayTypes before initData runs, because
 * initData passes the list to the adapter and calls indexOf on it without a null check. Balances
 * are requested through the presenter only for the types present in the list. The presenter
 * answers through showUserInfo and showBalance, which push the amounts into the adapter.
 */
package com.lannedex.yibang.ui.base.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.enums.PayType;
import com.lannedex.yibang.databinding.LayoutListBaseBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.adapter.PayTypeAdapter;
import com.lannedex.yibang.ui.base.fragment.p.PaySelectTypeContract;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.List;

public class PaySelectTypeFragment
        extends BaseFragment<PaySelectTypePresenter, LayoutListBaseBinding>
        implements BaseQuickAdapter.OnItemClickListener,
        PaySelectTypeContract.View {


    private PayTypeAdapter payTypeAdapter;
    private List<PayType> payTypes;
    private PayType selectedPayType;

    @Override
    public int getLayoutId() {
        return R.layout.layout_list_base;
    }

    @Override
    public void initData() {
        binding.getRoot().setBackgroundColor(Color.WHITE);
        payTypeAdapter = new PayTypeAdapter(R.layout.item_select_pay_type, payTypes);
        payTypeAdapter.setOnItemClickListener(this);
        // Marks the type chosen before opening, if the caller set one. A null value means no row
        // starts out marked.
        payTypeAdapter.setSelectedPayType(selectedPayType);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        payTypeAdapter.bindToRecyclerView(binding.rvContent);

        // Requests the account balance only when the indexOf check finds BALANCE in the list, so a
        // list without it makes no balance call. The same rule applies to ENVELOPE_BALANCE below.
        if (NumberUtils.isNotEqual(payTypes.indexOf(PayType.BALANCE), NumberConfig.MINUS_ONE)) {
            // 加载用户余额
            presenter.loadUserBalance();
        }
        // 加载红包余额
        if (NumberUtils.isNotEqual(payTypes.indexOf(PayType.ENVELOPE_BALANCE), NumberConfig.MINUS_ONE)) {
            presenter.loadGiftBalance();
        }
    }

    // 支付方式选择响应事件
    @Override
    public void onItemClick(BaseQuickAdapter ad, View view, int position) {
        // position can index payTypes directly because the same list was given to the adapter. The
        // adapter is updated before the post, so the mark moves even if nothing is subscribed.
        selectedPayType = payTypes.get(position);
        payTypeAdapter.setSelectedPayType(selectedPayType);
        RxBus.getDefault().post(196865, selectedPayType);
    }

    /**
     * 创建实例
     */
    public static PaySelectTypeFragment newInstance() {
        return new PaySelectTypeFragment();
    }

    /**
     * Must be called before the view is initialised; see initData.
     */
    public void setPayTypes(List<PayType> payTypes) {
        this.payTypes = payTypes;
    }

    public void setSelectedPayType(PayType selectedPayType) {
        this.selectedPayType = selectedPayType;
    }

    /**
     * 显示用户信息（获取余额）
     */
    @Override
    public void showUserInfo(UserInfo userInfo) {
        // A null userInfo leaves the adapter's balance unchanged. A null balance inside it is
        // shown as zero.
        if (userInfo != null) {
            BigDecimal balance = NumberUtils.defaultIfNull(userInfo.getUserBalance(), BigDecimal.ZERO);
            payTypeAdapter.setBalance(balance);
        }
    }

    /**
     * 显示余额（获取红包余额）
     */
    @Override
    public void showBalance(BigDecimal balance) {
        // A null value, which the presenter passes when the gift data is missing, becomes zero
        // before it reaches the adapter.
        balance = NumberUtils.defaultIfNull(balance, BigDecimal.ZERO);
        payTypeAdapter.setEnvelopeBalance(balance);
    }

}

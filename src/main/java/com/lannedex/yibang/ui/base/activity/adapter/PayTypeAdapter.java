/*
 * List of payment methods with a check mark on the selected one and, beside the balance and
 * envelope-balance methods, the matching amount. Each of the three setters stores a selection or
 * an amount and then refreshes the whole list, and bindPayType reads those fields on every bind.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.enums.PayType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 支付方式
 */

public class PayTypeAdapter extends JoyAdapter<PayType, BaseViewHolder> {
    /**
     * Compared by identity with each row's PayType; null means no row is checked.
     */
    private PayType selectedPayType;
    private BigDecimal balance;
    private BigDecimal envelopeBalance;

    @Override
    protected void convert(BaseViewHolder helper, PayType item) {
        bindPayType(helper, item);
    }

    public PayTypeAdapter(int layoutResId, @Nullable List<PayType> data) {
        super(layoutResId, data);
    }

    protected void bindPayType(BaseViewHolder holder, PayType payType) {
        // Cleared first so a recycled row never keeps the amount from a method that shows none.
        holder.setText(R.id.tv_money, "");

        if (payType != null) {
            holder.setText(R.id.tv_title, payType.getTitle());
            holder.setImageResource(R.id.iv_icon, payType.getResId());

            // setGone receives true only for the selected method.
            if (selectedPayType != null && payType == selectedPayType) {
                holder.setGone(R.id.iv_check, true);
            } else {
                holder.setGone(R.id.iv_check, false);
            }

            if (payType == PayType.BALANCE && balance != null) {
                // Digits beyond AppConstants.twoStatus decimal places are cut off with
                // RoundingMode.DOWN and never rounded up, so a positive balance is never shown
                // higher than it is.
                holder.setText(R.id.tv_money, "￥" + balance.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
            } else if (payType == PayType.ENVELOPE_BALANCE && envelopeBalance != null) {
                holder.setText(R.id.tv_money, "￥" + envelopeBalance.setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString());
            }
        } else {
            // A null entry gets a blank title, no check mark and the blank amount set above. Its
            // icon is left untouched.
            holder.setText(R.id.tv_title, "");
            holder.setGone(R.id.iv_check, false);
        }
    }

    /**
     * 设置支付方式
     */
    public void setSelectedPayType(PayType selectedPayType) {
        this.selectedPayType = selectedPayType;
        notifyDataSetChanged();
    }

    /**
     * 设置余额
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
        notifyDataSetChanged();
    }

    /**
     * 设置红包余额
     */
    public void setEnvelopeBalance(BigDecimal envelopeBalance) {
        this.envelopeBalance = envelopeBalance;
        notifyDataSetChanged();
    }

}

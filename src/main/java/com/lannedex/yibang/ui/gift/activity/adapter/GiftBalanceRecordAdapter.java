/*
 * Renders balance-flow records through a generated data binding, then sets the time text and
 * amount colour by hand. convert casts each row's holder to the binding ViewHolder, so the base
 * data-binding adapter must supply that holder type, and then passes the record to bindRecord.
 */
package com.lannedex.yibang.ui.gift.activity.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemEnvelopeBalanceRecordBinding;
import com.lannedex.yibang.domain.gift.GiftMoneyFlow;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Calendar;
import java.util.List;

public class GiftBalanceRecordAdapter extends JoyDataBindingAdapter {
    public GiftBalanceRecordAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public GiftBalanceRecordAdapter(@Nullable List data) {
        super(data);
    }

    public GiftBalanceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        GiftMoneyFlow moneyFlow = (GiftMoneyFlow) item;
        ViewHolder<ItemEnvelopeBalanceRecordBinding> holder = (ViewHolder<ItemEnvelopeBalanceRecordBinding>) helper;
        bindRecord(holder, moneyFlow);
    }

    protected void bindRecord(final ViewHolder<ItemEnvelopeBalanceRecordBinding> holder, final GiftMoneyFlow moneyFlow) {
        ItemEnvelopeBalanceRecordBinding binding = holder.getBinding();
        binding.setMoneyFlow(moneyFlow);
        // Runs the binding now rather than on the next frame. The row shows this record at once,
        // and if the layout also binds the time or amount views, a later pass cannot overwrite the
        // values set below.
        binding.executePendingBindings();

        Calendar calendar = Calendar.getInstance();
        // createTime is taken as epoch milliseconds and formatted through DateUtils.
        calendar.setTimeInMillis(moneyFlow.getCreateTime());
        holder.setText(R.id.tv_time, DateUtils.formatDateTime(calendar.getTime()));
        // trade type 161 is shown in red, all others in the accent colour
        holder.setTextColor(R.id.tv_amount, NumberUtils.isEqual(moneyFlow.getAppTradeType(), 161) ? Color.parseColor("#FFF21E1F") : ContextCompat.getColor(mContext, R.color.colorTextEF8200));
    }
}

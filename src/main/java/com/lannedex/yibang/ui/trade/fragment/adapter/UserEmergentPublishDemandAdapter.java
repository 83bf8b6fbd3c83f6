/*
 * Binds each EmergentDo row to its ItemMinePublishEmergentDemandBinding layout and sends taps on
 * the row's four action buttons to the adapter's child click listener.
 */
package com.lannedex.yibang.ui.trade.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemMinePublishEmergentDemandBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;

import java.util.List;

public class UserEmergentPublishDemandAdapter extends JoyDataBindingAdapter {

    public UserEmergentPublishDemandAdapter(@Nullable List data) {
        this(0, data);
    }

    public UserEmergentPublishDemandAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public UserEmergentPublishDemandAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Both casts are unchecked, so every list item must be an EmergentDo, or binding throws
        // ClassCastException.
        bindItem((ViewHolder) holder, (EmergentDo) item);
    }

    protected void bindItem(ViewHolder<ItemMinePublishEmergentDemandBinding> holder, EmergentDo emergentDo) {
        ItemMinePublishEmergentDemandBinding binding = holder.getBinding();
        binding.setEmergentDo(emergentDo);
        // Applies the new values at once, so a recycled row never briefly shows the previous item.
        binding.executePendingBindings();
        // BaseRecyclerViewAdapterHelper tells these taps apart by view id.
        holder.addOnClickListener(R.id.btn_recovery);
        holder.addOnClickListener(R.id.btn_edit);
        holder.addOnClickListener(R.id.btn_delete);
        holder.addOnClickListener(R.id.btn_suspend);
    }

}

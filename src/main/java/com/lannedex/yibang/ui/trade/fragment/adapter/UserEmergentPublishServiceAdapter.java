/*
 * Binds each EmergentDo row to its ItemMinePublishEmergentServiceBinding layout and registers the
 * row's recovery, edit, delete and suspend buttons, so taps reach the adapter's item-child click
 * listener.
 */
package com.lannedex.yibang.ui.trade.fragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemMinePublishEmergentServiceBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;

import java.util.List;

public class UserEmergentPublishServiceAdapter extends JoyDataBindingAdapter {

    public UserEmergentPublishServiceAdapter(@Nullable List data) {
        this(0, data);
    }

    public UserEmergentPublishServiceAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public UserEmergentPublishServiceAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The casts are unchecked, so a list item that is not an EmergentDo, or a holder of
        // another type, throws ClassCastException here.
        bindItem((ViewHolder) holder, (EmergentDo) item);
    }

    protected void bindItem(ViewHolder<ItemMinePublishEmergentServiceBinding> holder, EmergentDo emergentDo) {
        ItemMinePublishEmergentServiceBinding binding = holder.getBinding();
        binding.setEmergentDo(emergentDo);
        // Flushes the binding now rather than on the next frame, so recycled rows show current
        // data.
        binding.executePendingBindings();
        // The listener tells these buttons apart by their view ids.
        holder.addOnClickListener(R.id.btn_recovery);
        holder.addOnClickListener(R.id.btn_edit);
        holder.addOnClickListener(R.id.btn_delete);
        holder.addOnClickListener(R.id.btn_suspend);
    }

}

/*
 * Shows one NestGroupDo per row in a single layout. convert casts the holder and item, and
 * bindGroup sets the group on the data binding and applies it at once, so a recycled row shows the
 * new group immediately.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestGroupBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

/**
 * 私团/标签分组
 */
public class NestAttrGroupAdapter extends JoyDataBindingAdapter {

    public NestAttrGroupAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NestAttrGroupAdapter(@Nullable List data) {
        super(data);
    }

    public NestAttrGroupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGroup((ViewHolder<ItemNestGroupBinding>) helper, ((NestGroupDo)item));
    }

    /**
     * An item that isn't a NestGroupDo fails in convert's cast. No click listeners are registered
     * for these rows.
     */
    protected void bindGroup(ViewHolder<ItemNestGroupBinding> holder, NestGroupDo ngd) {
        ItemNestGroupBinding binding = holder.getBinding();
        binding.setGroupDo(ngd);
        binding.executePendingBindings();
    }
}

/*
 * Lists recommended tags, each row bound to a NestAttrDo, with a child click registered on its add
 * button. convert only casts the item and forwards it to bindLabel.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemCoterieAddLabelBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;

import java.util.List;

/**
 * 推荐标签添加adapter
 */
public class RecommendLabelAdapter extends JoyDataBindingAdapter {

    public RecommendLabelAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public RecommendLabelAdapter(@Nullable List data) {
        super(data);
    }

    public RecommendLabelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item that isn't a NestAttrDo throws ClassCastException here.
        bindLabel((ViewHolder<ItemCoterieAddLabelBinding>) helper, (NestAttrDo) item);
    }

    protected void bindLabel(ViewHolder<ItemCoterieAddLabelBinding> holder, NestAttrDo nad) {
        ItemCoterieAddLabelBinding binding = holder.getBinding();
        binding.setNestAttr(nad);
        binding.executePendingBindings();
        holder.addOnClickListener(R.id.btn_add);
    }
}

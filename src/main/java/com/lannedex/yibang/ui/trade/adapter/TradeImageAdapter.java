/*
 * Binds plain String values, each set as the url of an ItemTradeImageBinding row; data holding
 * anything but String fails the cast in convert.
 */
package com.lannedex.yibang.ui.trade.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemTradeImageBinding;

import java.util.List;

public class TradeImageAdapter extends JoyDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertImage((JoyDataBindingAdapter.ViewHolder) holder, (String) o);
    }

    public TradeImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Unlike the other trade adapters, these constructors call the matching super constructors
     * directly instead of chaining to the two-argument one.
     */
    public TradeImageAdapter(@Nullable List<String> data) {
        super(data);
    }

    public TradeImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convertImage(ViewHolder<ItemTradeImageBinding> viewHelper, String item) {
        ItemTradeImageBinding binding = viewHelper.getBinding();
        binding.setUrl(item);
        binding.executePendingBindings();
    }
}
